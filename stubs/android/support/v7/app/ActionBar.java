// Stand-in for the support library's ActionBar, which the registry does not serve: the code only
// uses the DISPLAY_* constants and LayoutParams, inherited from the framework's ActionBar.
package android.support.v7.app;

/**
 * Unlike the real class, extends the framework ActionBar.
 */
public abstract class ActionBar extends android.app.ActionBar {
}
