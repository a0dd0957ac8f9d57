-- The bundled database asanquran_II.db: the build turns this file into the app's asset with sqlite3.
-- PLACEHOLDER ROWS: the edition's real page table is not in this repository. The index entries and
-- their start pages below are placeholders; every page 1..1121 gets a row, and its surah and juz
-- are those of the index entry it falls in.

CREATE TABLE surah_index (
    surah_no INTEGER PRIMARY KEY,
    name TEXT,
    surah_display_no TEXT,
    start_page INTEGER,
    juzz_name TEXT
);

INSERT INTO surah_index VALUES
    (1, 'Al-Fatiha', '1', 1, 'Juz 1'),
    (2, 'Al-Baqarah', '2', 2, 'Juz 1'),
    (3, 'Aal-e-Imran', '3', 140, 'Juz 3'),
    (4, 'An-Nisa', '4', 230, 'Juz 4'),
    (18, 'Al-Kahf', '18', 560, 'Juz 15'),
    (36, 'Ya-Sin', '36', 800, 'Juz 22'),
    (67, 'Al-Mulk', '67', 1000, 'Juz 29'),
    (114, 'An-Nas', '114', 1120, 'Juz 30');

CREATE TABLE pages (
    page_no INTEGER PRIMARY KEY,
    page_display_name TEXT,
    surah_no INTEGER,
    bookmark INTEGER DEFAULT 0,
    current_page INTEGER DEFAULT 0
);

WITH RECURSIVE n(page_no) AS (SELECT 1 UNION ALL SELECT page_no + 1 FROM n WHERE page_no < 1121)
INSERT INTO pages (page_no, page_display_name, surah_no)
SELECT page_no, 'Page ' || page_no,
       (SELECT surah_no FROM surah_index WHERE start_page <= page_no ORDER BY start_page DESC LIMIT 1)
FROM n;
