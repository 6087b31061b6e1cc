/*
 * Fills a string array used as a character table so that each index maps to one piece of text:
 * Ethiopic syllables, punctuation, digits, symbols and Latin letters. fillTable first calls
 * fillSymbolsAndSyllables, which writes indices 264 to 311 and then calls fillSyllablesA (10 to
 * 38), fillSyllablesB (39 to 127) and fillSyllablesC (0 to 9 and 128 to 263); fillTable then
 * writes 311 to 370 itself. Together the ranges cover 0 to 370 with no gap except 305, and 311 is
 * the only index written twice. The array must have at least 371 slots or the last writes throw
 * ArrayIndexOutOfBoundsException, and slot 305 and any slots from 371 up keep whatever the caller
 * put there.
 */
package com.raltetra.dictionary.amharic;

/**
 * Holds no state, so an instance exists only to call fillTable, and each call rewrites the same
 * slots with the same values.
 */
public class SyllableTable {

    // Fills the character table: Ethiopic syllables, punctuation, digits and Latin characters
    private void fillSyllablesA( String[] table) {
        // Writes 29 entries at indices 10 to 38; fillSyllablesB runs next and begins at 39, so an
        // entry added here would be overwritten and a removed one would leave 38 unset.
        int ind = 10;

        // Syllables
        table[ind++] = "\u1270";
        // Indices follow line order: this entry is 11, and the last one in this method is 38.
        table[ind++] = "\u1278";
        table[ind++] = "\u1280";
        table[ind++] = "\u1290";
        table[ind++] = "\u1298";
        table[ind++] = "\u12a0";
        table[ind++] = "\u12a8";
        table[ind++] = "\u12b8";
        table[ind++] = "\u12c8";
        table[ind++] = "\u12d0";
        table[ind++] = "\u12d8";
        table[ind++] = "\u12e0";
        table[ind++] = "\u12e8";
        table[ind++] = "\u12f0";
        table[ind++] = "\u1300";
        table[ind++] = "\u1308";
        table[ind++] = "\u1320";
        table[ind++] = "\u1328";
        table[ind++] = "\u1330";
        table[ind++] = "\u1338";
        table[ind++] = "\u1340";
        table[ind++] = "\u1348";
        table[ind++] = "\u1350";
        table[ind++] = "\u1201";
        table[ind++] = "\u1209";
        table[ind++] = "\u1211";
        table[ind++] = "\u1219";
        table[ind++] = "\u1221";
        table[ind++] = "\u1229";
    }

    /**
     * Writes 89 entries from 39 to 127 in three blocks, picking up after fillSyllablesA's last
     * index 38 and stopping just before fillSyllablesC resumes at 128.
     */
    private void fillSyllablesB( String[] table) {
        int ind = 39;

        // Syllables
        table[ind++] = "\u1231";
        table[ind++] = "\u1239";
        table[ind++] = "\u1241";
        table[ind++] = "\u1261";
        table[ind++] = "\u1271";
        table[ind++] = "\u1279";
        table[ind++] = "\u1281";
        table[ind++] = "\u1291";
        table[ind++] = "\u1299";
        table[ind++] = "\u12a1";
        table[ind++] = "\u12a9";
        table[ind++] = "\u12b9";
        table[ind++] = "\u12c9";
        table[ind++] = "\u12d1";
        table[ind++] = "\u12d9";
        table[ind++] = "\u12e1";
        table[ind++] = "\u12e9";
        table[ind++] = "\u12f1";
        table[ind++] = "\u1301";
        table[ind++] = "\u1309";
        table[ind++] = "\u1321";
        table[ind++] = "\u1329";
        table[ind++] = "\u1331";
        table[ind++] = "\u1339";
        table[ind++] = "\u1341";
        table[ind++] = "\u1349";
        table[ind++] = "\u1351";

        // Second block, 33 entries at indices 66 to 98.
        table[ind++] = "\u1202";
        table[ind++] = "\u120a";
        table[ind++] = "\u1212";
        table[ind++] = "\u121a";
        table[ind++] = "\u1222";
        table[ind++] = "\u122a";
        table[ind++] = "\u1232";
        table[ind++] = "\u123a";
        table[ind++] = "\u1242";
        table[ind++] = "\u1262";
        table[ind++] = "\u1272";
        table[ind++] = "\u127a";
        table[ind++] = "\u1282";
        table[ind++] = "\u1292";
        table[ind++] = "\u129a";
        table[ind++] = "\u12a2";
        table[ind++] = "\u12aa";
        table[ind++] = "\u12ba";
        table[ind++] = "\u12ca";
        table[ind++] = "\u12d2";
        table[ind++] = "\u12da";
        table[ind++] = "\u12e2";
        table[ind++] = "\u12ea";
        table[ind++] = "\u12f2";
        table[ind++] = "\u1302";
        table[ind++] = "\u130a";
        table[ind++] = "\u1322";
        table[ind++] = "\u132a";
        table[ind++] = "\u1332";
        table[ind++] = "\u133a";
        table[ind++] = "\u1342";
        table[ind++] = "\u134a";
        table[ind++] = "\u1352";

        // Third block, 29 entries at indices 99 to 127; a 30th entry would land on 128 and be
        // overwritten when fillSyllablesC runs afterwards.
        table[ind++] = "\u1203";
        table[ind++] = "\u120b";
        table[ind++] = "\u1213";
        table[ind++] = "\u121b";
        table[ind++] = "\u1223";
        table[ind++] = "\u122b";
        table[ind++] = "\u1233";
        table[ind++] = "\u123b";
        table[ind++] = "\u1243";
        table[ind++] = "\u1263";
        table[ind++] = "\u1273";
        table[ind++] = "\u127b";
        table[ind++] = "\u1283";
        table[ind++] = "\u1293";
        table[ind++] = "\u129b";
        table[ind++] = "\u12a3";
        table[ind++] = "\u12ab";
        table[ind++] = "\u12bb";
        table[ind++] = "\u12cb";
        table[ind++] = "\u12d3";
        table[ind++] = "\u12db";
        table[ind++] = "\u12e3";
        table[ind++] = "\u12eb";
        table[ind++] = "\u12f3";
        table[ind++] = "\u1303";
        table[ind++] = "\u130b";
        table[ind++] = "\u1323";
        table[ind++] = "\u132b";
        table[ind++] = "\u1333";
    }

    /**
     * Writes two separate ranges, 0 to 9 and 128 to 263, and runs last of the three syllable
     * fills, so its values would win wherever ranges overlapped.
     */
    private void fillSyllablesC( String[] table) {
        int ind = 0;

        // Syllables
        table[ind++] = "\u1200";
        // Index 1; this opening block ends at 9, just before fillSyllablesA's first write at 10.
        table[ind++] = "\u1208";
        table[ind++] = "\u1210";
        table[ind++] = "\u1218";
        table[ind++] = "\u1220";
        table[ind++] = "\u1228";
        table[ind++] = "\u1230";
        table[ind++] = "\u1238";
        table[ind++] = "\u1240";
        table[ind++] = "\u1260";

        // Indices 10 to 127 are filled by the other methods
        ind = 128;

        // Four entries at 128 to 131, continuing after fillSyllablesB's last index 127.
        table[ind++] = "\u133b";
        table[ind++] = "\u1343";
        table[ind++] = "\u134b";
        table[ind++] = "\u1353";

        // Indices 132 to 164, 33 entries.
        table[ind++] = "\u1204";
        table[ind++] = "\u120c";
        table[ind++] = "\u1214";
        table[ind++] = "\u121c";
        table[ind++] = "\u1224";
        table[ind++] = "\u122c";
        table[ind++] = "\u1234";
        table[ind++] = "\u123c";
        table[ind++] = "\u1244";
        table[ind++] = "\u1264";
        table[ind++] = "\u1274";
        table[ind++] = "\u127c";
        table[ind++] = "\u1284";
        table[ind++] = "\u1294";
        table[ind++] = "\u129c";
        table[ind++] = "\u12a4";
        table[ind++] = "\u12ac";
        table[ind++] = "\u12bc";
        table[ind++] = "\u12cc";
        table[ind++] = "\u12d4";
        table[ind++] = "\u12dc";
        table[ind++] = "\u12e4";
        table[ind++] = "\u12ec";
        table[ind++] = "\u12f4";
        table[ind++] = "\u1304";
        table[ind++] = "\u130c";
        table[ind++] = "\u1324";
        table[ind++] = "\u132c";
        table[ind++] = "\u1334";
        table[ind++] = "\u133c";
        table[ind++] = "\u1344";
        table[ind++] = "\u134c";
        table[ind++] = "\u1354";

        // Indices 165 to 197, 33 entries.
        table[ind++] = "\u1205";
        table[ind++] = "\u120d";
        table[ind++] = "\u1215";
        table[ind++] = "\u121d";
        table[ind++] = "\u1225";
        table[ind++] = "\u122d";
        table[ind++] = "\u1235";
        table[ind++] = "\u123d";
        table[ind++] = "\u1245";
        table[ind++] = "\u1265";
        table[ind++] = "\u1275";
        table[ind++] = "\u127d";
        table[ind++] = "\u1285";
        table[ind++] = "\u1295";
        table[ind++] = "\u129d";
        table[ind++] = "\u12a5";
        table[ind++] = "\u12ad";
        table[ind++] = "\u12bd";
        table[ind++] = "\u12cd";
        table[ind++] = "\u12d5";
        table[ind++] = "\u12dd";
        table[ind++] = "\u12e5";
        table[ind++] = "\u12ed";
        table[ind++] = "\u12f5";
        table[ind++] = "\u1305";
        table[ind++] = "\u130d";
        table[ind++] = "\u1325";
        table[ind++] = "\u132d";
        table[ind++] = "\u1335";
        table[ind++] = "\u133d";
        table[ind++] = "\u1345";
        table[ind++] = "\u134d";
        table[ind++] = "\u1355";

        // Indices 198 to 230, 33 entries.
        table[ind++] = "\u1206";
        table[ind++] = "\u120e";
        table[ind++] = "\u1216";
        table[ind++] = "\u121e";
        table[ind++] = "\u1226";
        table[ind++] = "\u122e";
        table[ind++] = "\u1236";
        table[ind++] = "\u123e";
        table[ind++] = "\u1246";
        table[ind++] = "\u1266";
        table[ind++] = "\u1276";
        table[ind++] = "\u127e";
        table[ind++] = "\u1286";
        table[ind++] = "\u1296";
        table[ind++] = "\u129e";
        table[ind++] = "\u12a6";
        table[ind++] = "\u12ae";
        table[ind++] = "\u12be";
        table[ind++] = "\u12ce";
        table[ind++] = "\u12d6";
        table[ind++] = "\u12de";
        table[ind++] = "\u12e6";
        table[ind++] = "\u12ee";
        table[ind++] = "\u12f6";
        table[ind++] = "\u1306";
        table[ind++] = "\u130e";
        table[ind++] = "\u1326";
        table[ind++] = "\u132e";
        table[ind++] = "\u1336";
        table[ind++] = "\u133e";
        table[ind++] = "\u1346";
        table[ind++] = "\u134e";
        table[ind++] = "\u1356";

        // Twenty entries at 231 to 250; this block is not in ascending code point order, so the
        // position in this list, not code point arithmetic, gives each entry's index.
        table[ind++] = "\u1248";
        table[ind++] = "\u124a";
        table[ind++] = "\u124b";
        table[ind++] = "\u124c";
        table[ind++] = "\u124d";
        table[ind++] = "\u12b0";
        table[ind++] = "\u12b5";
        table[ind++] = "\u12b2";
        table[ind++] = "\u12b3";
        table[ind++] = "\u12b4";
        table[ind++] = "\u1310";
        table[ind++] = "\u1312";
        table[ind++] = "\u1315";
        table[ind++] = "\u1313";
        table[ind++] = "\u1314";
        table[ind++] = "\u1288";
        table[ind++] = "\u128a";
        table[ind++] = "\u128d";
        table[ind++] = "\u128b";
        table[ind++] = "\u128c";

        // Punctuation
        table[ind++] = "";
        // Index 252, inside the punctuation run that spans 251 to 260.
        table[ind++] = "\u1364";
        table[ind++] = "\u1360";
        table[ind++] = "\u1363";
        table[ind++] = "(";
        table[ind++] = ")";
        // Index 257 holds a single backslash, written with an escape.
        table[ind++] = "\\";
        table[ind++] = "/";
        // Index 259 holds two characters, a backslash and the letter n, not a newline, because the
        // backslash itself is escaped.
        table[ind++] = "\\n";
        table[ind++] = "";

        // Indices 261 to 263 are this method's last writes, ending exactly at 263 so
        // fillSymbolsAndSyllables can start at 264.
        table[ind++] = "\u120f";
        table[ind++] = "\u121f";
        table[ind++] = "\u122f";
    }

    /**
     * Writes 264 to 311, skipping 305, then runs the three syllable fills; their order among
     * themselves doesn't change the result because none of their ranges overlap this one or each
     * other.
     */
    private void fillSymbolsAndSyllables( String[] table)
    {
        int ind = 264;

        // Syllables
        table[ind++] = "\u1237";
        table[ind++] = "\u123f";
        table[ind++] = "\u1267";
        table[ind++] = "\u1277";
        table[ind++] = "\u127f";
        table[ind++] = "\u1297";
        table[ind++] = "\u129f";
        table[ind++] = "\u12df";
        table[ind++] = "\u12e7";
        table[ind++] = "\u12f7";
        table[ind++] = "\u1327";
        table[ind++] = "\u132f";
        table[ind++] = "\u1337";
        table[ind++] = "\u134f";
        table[ind++] = "-";
        // Index 279 holds three characters in one slot, so decoding it yields three characters,
        // and a lookup that compares one character at a time never finds it.
        table[ind++] = "...";
        // Digits sit at 280 to 289, so digit d is at 280 + d; for example "7" is at 287.
        table[ind++] = "0";
        table[ind++] = "1";
        table[ind++] = "2";
        table[ind++] = "3";
        table[ind++] = "4";
        table[ind++] = "5";
        table[ind++] = "6";
        table[ind++] = "7";
        table[ind++] = "8";
        table[ind++] = "9";

        // Symbols
        table[ind++] = "!";
        table[ind++] = ".";
        table[ind++] = "\u1268";
        table[ind++] = "\u1269";
        table[ind++] = "\u126a";
        table[ind++] = "\u126b";
        table[ind++] = "\u126c";
        table[ind++] = "\u126d";
        table[ind++] = "\u126e";
        table[ind++] = "\u126f";
        // Index 300 holds a double quote, written with an escape.
        table[ind++] = "\"";
        table[ind++] = ",";
        table[ind++] = "?";
        table[ind++] = "'";
        // Index 304 is the last write before the skipped slot.
        table[ind++] = "<";
        // Index 305 is left unset
        ind++;
        table[ind++] = ">";
        table[ind++] = "+";
        table[ind++] = "=";
        table[ind++] = "*";
        // Index 310; fillTable writes "X" again at 334, so a first-match search by value finds
        // 310.
        table[ind++] = "X";
        // Index 311, overwritten with "A" by fillTable right after this method returns, so "V"
        // ends up only at 332.
        table[ind++] = "V";

        fillSyllablesA( table);

        fillSyllablesB( table);

        fillSyllablesC( table);
    }

    /**
     * Fills the whole layout and then writes the Latin block from 311 to 370; if that block ran
     * before fillSymbolsAndSyllables, index 311 would end as "V" instead of "A".
     */
    public void fillTable( String[] table)
    {
        fillSymbolsAndSyllables( table);

        // Overwrites index 311
        int ind = 311;

        // A to Z take 311 to 336, so a capital letter's index is 311 plus its place in the
        // alphabet counted from zero, e.g. "D" at 314.
        table[ind++] = "A";
        table[ind++] = "B";
        table[ind++] = "C";
        table[ind++] = "D";
        table[ind++] = "E";
        table[ind++] = "F";
        table[ind++] = "G";
        table[ind++] = "H";
        table[ind++] = "I";
        table[ind++] = "J";
        table[ind++] = "K";
        table[ind++] = "L";
        table[ind++] = "M";
        table[ind++] = "N";
        table[ind++] = "O";
        table[ind++] = "P";
        table[ind++] = "Q";
        table[ind++] = "R";
        table[ind++] = "S";
        table[ind++] = "T";
        table[ind++] = "U";
        table[ind++] = "V";
        table[ind++] = "W";
        table[ind++] = "X";
        table[ind++] = "Y";
        table[ind++] = "Z";
        // Index 337, with the backquote after it at 338.
        table[ind++] = "_";
        table[ind++] = "`";
        // a to z take 339 to 364, e.g. "c" at 341.
        table[ind++] = "a";
        table[ind++] = "b";
        table[ind++] = "c";
        table[ind++] = "d";
        table[ind++] = "e";
        table[ind++] = "f";
        table[ind++] = "g";
        table[ind++] = "h";
        table[ind++] = "i";
        table[ind++] = "j";
        table[ind++] = "k";
        table[ind++] = "l";
        table[ind++] = "m";
        table[ind++] = "n";
        table[ind++] = "o";
        table[ind++] = "p";
        table[ind++] = "q";
        table[ind++] = "r";
        table[ind++] = "s";
        table[ind++] = "t";
        table[ind++] = "u";
        table[ind++] = "v";
        table[ind++] = "w";
        table[ind++] = "x";
        table[ind++] = "y";
        table[ind++] = "z";
        // These four symbols take indices 365 to 368.
        table[ind++] = "{";
        table[ind++] = "|";
        table[ind++] = "}";
        table[ind++] = "~";
        table[ind++] = "\u135f";
        // Index 370 is the last write, so the array needs a length of at least 371.
        table[ind++] = "\u2026";
    }

}
