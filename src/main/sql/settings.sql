-- The bundled dictionary. scripts/android-build.sh builds it with sqlite3 and zips it into the asset
-- "settings", which App.extractSettings copies to files/data/settings.xml. The schema is Db_Impl's,
-- at its Room version 4; Defnition holds the Amharic text as IndexTextConverter.toIndices encodes it.
PRAGMA user_version = 4;
CREATE TABLE `Dict` (`_id` INTEGER NOT NULL, `KeyWord` TEXT, `Defnition` TEXT, `TTS` TEXT, `Fav` INTEGER, `EngDefnition` TEXT, PRIMARY KEY(`_id`));
CREATE TABLE `sa` (`_id` INTEGER NOT NULL, `word` TEXT, `pos` TEXT, `synonym` TEXT, `antonym` TEXT, `definition` TEXT, `similar` TEXT, PRIMARY KEY(`_id`));
CREATE TABLE `ex` (`_id` INTEGER NOT NULL, `word` TEXT, `pos` TEXT, `sentence` TEXT, PRIMARY KEY(`_id`));
CREATE TABLE `recent` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `KeyWordId` INTEGER NOT NULL, `KeyWord` TEXT, `Defnition` TEXT, `TTS` TEXT, `Fav` INTEGER, `EngDefnition` TEXT);

-- ትልቅ
INSERT INTO Dict VALUES (1, 'big (adj.)', '175,166,173,', 'bɪɡ', 0, '*big (adj.)|=large in size*a big house*big cities|==large|=/=small');
-- መጽሐፍ
INSERT INTO Dict VALUES (2, 'book (n.)', '3,194,2,196,', 'bʊk', 1, '*book (n.)|=a written or printed work of pages bound together*she is reading a book|==volume|->library|*HELP NOTE book is also a verb: to book a table');
-- የመጽሐፍ መደርደሪያ
INSERT INTO Dict VALUES (3, 'bookshelf (n.)', '22,3,194,2,196,,3,23,170,23,71,121,', 'ˈbʊkʃelf', 0, '=a shelf for holding books*the bookshelf is full|*->book');
-- ዳቦ
INSERT INTO Dict VALUES (4, 'bread (n.)', '122,207,', 'bred', 0, '*bread (n.)|=food made of flour, water and yeast, baked in an oven*a loaf of bread|+a staple food in many countries|*IDIOMS bread and butter: a person''s main income');
-- ቡና
INSERT INTO Dict VALUES (5, 'coffee (n.)', '42,112,', 'ˈkɒfi', 1, '=a hot drink made from roasted coffee beans*a cup of coffee|=HELP NOTE Ethiopia is the home of coffee');
-- ጓደኛ
INSERT INTO Dict VALUES (6, 'friend (n.)', '244,23,113,', 'frend', 0, '*friend (n.)|=a person you know well and like*she is my best friend|==companion|=/=enemy|+HELP NOTE make friends with somebody');
-- መሄድ
INSERT INTO Dict VALUES (7, 'go (v.)', '3,132,188,', 'ɡəʊ', 0, '');
-- ጥሩ
INSERT INTO Dict VALUES (8, 'good (adj.)', '191,38,', 'ɡʊd', 0, '*good (adj.)|*of high quality|=of a high standard*a good book|=/=bad');
-- ደስተኛ
INSERT INTO Dict VALUES (9, 'happy (adj.)', '23,171,10,113,', 'ˈhæpi', 0, '');
-- ቤት
INSERT INTO Dict VALUES (10, 'house (n.)', '141,175,', 'haʊs', 0, '=a building for people to live in*they bought a new house|->home');
-- ቤተ መጻሕፍት
INSERT INTO Dict VALUES (11, 'library (n.)', '141,10,,3,128,167,196,175,', 'ˈlaɪbrəri', 0, '=a building or room with books that people can read or borrow*the city library|->book');
-- መሮጥ
INSERT INTO Dict VALUES (12, 'run (v.)', '3,203,191,', 'rʌn', 0, 'run (v.)#|*|*+to move fast on foot|+to manage or operate something');
-- ፀሐይ
INSERT INTO Dict VALUES (13, 'sun (n.)', '30,2,187,', 'sʌn', 0, '=the star that gives the earth light and heat*the sun rises in the east');
-- አስተማሪ
INSERT INTO Dict VALUES (14, 'teacher (n.)', '15,171,10,102,71,', 'ˈtiːtʃə', 0, '=a person whose job is teaching*our teacher is kind|==instructor');
-- ውሃ
INSERT INTO Dict VALUES (15, 'water (n.)', '183,99,', 'ˈwɔːtə', 1, '*water (n.)|=a clear liquid that falls as rain*a glass of water|==aqua|*IDIOMS in hot water: in trouble');
-- ቃል
INSERT INTO Dict VALUES (16, 'word (n.)', '107,166,', 'wɜːd', 0, '=a unit of language that has a meaning*what does this word mean?|==term');
-- የሙዚቃ መሣሪያ
INSERT INTO Dict VALUES (17, 'xylophone (n.)', '22,36,86,107,,3,103,71,121,', 'ˈzaɪləfəʊn', 0, '');

INSERT INTO sa VALUES (1, 'happy', 'adj', 'glad,cheerful', 'sad,unhappy', 'feeling or showing pleasure', 'joyful');
INSERT INTO sa VALUES (2, 'go', 'v', 'leave,depart', 'NA', 'NA', 'NA');
INSERT INTO ex VALUES (1, 'happy', 'adj', 'she was happy to see her friend');
INSERT INTO ex VALUES (2, 'go', 'v', 'NA');
