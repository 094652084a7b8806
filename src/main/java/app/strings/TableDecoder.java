/*
 * Builds a fixed table of byte rows by picking bytes out of a key array supplied by the AppHelpers
 * source. decodeTable fetches the key once per call, passes 183 rows to an ArrayBuilder in a
 * hard-coded order, and returns the builder's items cast to byte[][]. Row i of the result comes
 * from the i-th add call, so the position of each call is part of the table's layout. Every byte
 * is read from a key index between 0 and 73, so the key must hold at least 74 entries.
 */
package app.strings;

import arrays.ArrayBuilder;
import app.check.AppHelpers;

/**
 * Builds a table of byte rows, each made of bytes picked from the source's byte array.
 */
public final class TableDecoder {
    /**
     * Supplies the key array; it is kept for the object's lifetime and read again on every
     * decodeTable call.
     */
    public final AppHelpers source;

    /**
     * Only stores the source; no key is built until decodeTable runs.
     */
    public TableDecoder(AppHelpers source) {
        this.source = source;
    }

    /**
     * Assembles the table row by row.
     *
     * @return the table as a {@code byte[][]}
     */
    public final Object decodeTable() {
        // The key is requested again on every call and cast to byte[]. A source returning another
        // type fails here with ClassCastException, and a key shorter than 74 bytes fails at the
        // first out-of-range read with ArrayIndexOutOfBoundsException.
        byte[] key = (byte[]) source.buildKeyTable();
        // The argument 183 equals the number of add calls below, counting from the first row
        // through the last.
        ArrayBuilder builder = new ArrayBuilder(183);
        // Row 0 holds three bytes, taken from key positions 58, 37 and 45 in that order; row 1
        // below differs only in its first position, 47 instead of 58.
        builder.add(key[58], key[37], key[45]);
        builder.add(key[47], key[37], key[45]);
        builder.add(key[8], key[37], key[64], key[45]);
        // Row 3 reads key[73], the highest index used anywhere in this method, which sets the
        // minimum key length of 74.
        builder.add(key[73]);
        builder.add(key[49], key[43], key[43]);
        builder.add(key[27]);
        builder.add(key[49]);
        builder.add(key[42]);
        builder.add(key[13]);
        // Row 9 reads position 68 twice, so a key position may repeat within one row as well as
        // across rows.
        builder.add(key[68], key[41], key[38], key[68], key[66]);
        builder.add(key[20], key[38], key[64], key[37], key[41]);
        builder.add(key[38], key[47]);
        builder.add(key[59], key[49], key[38], key[45]);
        builder.add(key[8]);
        builder.add(key[68]);
        builder.add(key[43]);
        builder.add(key[37]);
        builder.add(key[52]);
        builder.add(key[39], key[51], key[53], key[37]);
        builder.add(key[52], key[38], key[48], key[43]);
        builder.add(key[31]);
        builder.add(key[0]);
        builder.add(key[9]);
        builder.add(key[12]);
        builder.add(key[22]);
        builder.add(key[25]);
        builder.add(key[10], key[68], key[49], key[41], key[37]);
        builder.add(key[58]);
        builder.add(key[5]);
        builder.add(key[12], key[41], key[41]);
        builder.add(key[62]);
        builder.add(key[1]);
        builder.add(key[47], key[68], key[49], key[41], key[37]);
        builder.add(key[2], key[70], key[41], key[45], key[38]);
        builder.add(key[68], key[41], key[37], key[49], key[46]);
        builder.add(key[31], key[51], key[41], key[51], key[46]);
        builder.add(key[20], key[49], key[46], key[49], key[39]);
        builder.add(key[45], key[51], key[45], key[49], key[41]);
        builder.add(key[46], key[37], key[49], key[43]);
        // A call with a single index, like this one, makes a one-byte row; this is row 39,
        // counting the first add call as row 0.
        builder.add(key[39]);
        builder.add(key[14]);
        // Rows 41 and 42 share their last five key positions and differ only in the first, 46
        // versus 9.
        builder.add(key[46], key[37], key[58], key[38], key[51], key[48]);
        builder.add(key[9], key[37], key[58], key[38], key[51], key[48]);
        builder.add(key[28]);
        builder.add(key[53], key[49], key[41], key[70], key[37]);
        builder.add(key[68], key[51], key[39], key[57], key[49], key[46], key[37]);
        builder.add(key[46], key[49], key[48], key[43], key[51], key[39]);
        builder.add(key[2], key[38], key[41], key[41], key[38], key[47]);
        builder.add(key[52], key[46], key[51], key[39]);
        builder.add(key[39], key[49], key[68], key[46], key[51]);
        builder.add(key[43], key[37], key[53], key[38], key[68], key[37]);
        builder.add(key[4]);
        builder.add(key[38]);
        builder.add(key[60]);
        builder.add(key[20], key[51], key[38], key[48], key[45]);
        builder.add(key[20]);
        builder.add(key[10]);
        builder.add(key[10], key[45], key[49], key[45], key[37]);
        builder.add(key[6]);
        builder.add(key[64]);
        builder.add(key[41], key[51], key[49], key[43]);
        builder.add(key[21]);
        builder.add(key[8], key[38], key[39], key[37]);
        builder.add(key[6], key[49], key[50], key[47]);
        builder.add(key[25], key[51], key[70], key[46], key[47]);
        builder.add(key[2], key[38], key[48], key[70], key[45], key[37], key[47]);
        builder.add(key[10], key[37], key[68], key[51], key[48], key[43], key[47]);
        builder.add(key[2], key[49], key[68], key[46], key[51]);
        builder.add(key[15]);
        builder.add(key[16], key[37], key[46], key[47], key[38], key[51], key[48]);
        builder.add(key[41], key[51], key[58]);
        builder.add(key[10], key[59], key[38], key[57], key[37]);
        builder.add(key[42], key[70], key[38], key[41], key[43]);
        builder.add(key[48]);
        builder.add(key[12], key[48], key[50]);
        builder.add(key[6], key[37], key[52], key[49], key[70], key[41], key[45]);
        builder.add(key[66]);
        builder.add(key[47], key[68], key[46], key[37], key[37], key[48]);
        builder.add(key[14], key[52], key[52]);
        builder.add(key[1], key[39], key[49], key[58], key[37]);
        builder.add(key[17]);
        builder.add(key[46], key[37], key[57], key[37], key[49], key[45]);
        // Inserting, removing or reordering any call shifts the index of every later row; this
        // call makes row 82.
        builder.add(key[43], key[37], key[41], key[49], key[50]);
        builder.add(key[11], key[37], key[64], key[45]);
        builder.add(key[43], key[49], key[50]);
        builder.add(key[47], key[62], key[51], key[59]);
        builder.add(key[39], key[37], key[45], key[62], key[51], key[43]);
        builder.add(key[11]);
        builder.add(key[2]);
        builder.add(key[10], key[38], key[67], key[37]);
        builder.add(key[8], key[37], key[39], key[57], key[41], key[49], key[45], key[37]);
        builder.add(key[2], key[37], key[47], key[47], key[49], key[58], key[37]);
        builder.add(key[10], key[37], key[45], key[45], key[38], key[48], key[58]);
        builder.add(key[4], key[38], key[48], key[37], key[47]);
        builder.add(key[47]);
        builder.add(key[10], key[68], key[51], key[46], key[37]);
        builder.add(key[57], key[70], key[45]);
        builder.add(key[2], key[49], key[45], key[68], key[62]);
        builder.add(key[47], key[45], key[51], key[57]);
        builder.add(key[5], key[70], key[38], key[41], key[43], key[37], key[46]);
        builder.add(key[5], key[49], key[68], key[66], key[58], key[46], key[51], key[70], key[48], key[43]);
        builder.add(key[48], key[51]);
        builder.add(key[51], key[52], key[52], key[47], key[37], key[45]);
        builder.add(key[38], key[43]);
        // Row 104 is the longest, with 13 bytes; every other row has between one and ten.
        builder.add(key[12], key[68], key[68], key[37], key[47], key[47], key[38], key[42], key[38], key[41], key[38], key[45], key[50]);
        // Rows 105 to 109 are one byte each, read from key positions 70, 59, 41, 51 and 57.
        builder.add(key[70]);
        builder.add(key[59]);
        builder.add(key[41]);
        builder.add(key[51]);
        builder.add(key[57]);
        builder.add(key[16], key[49], key[46], key[47]);
        builder.add(key[9], key[37], key[52], key[46], key[37], key[47], key[62]);
        builder.add(key[68], key[51], key[57], key[50]);
        builder.add(key[10], key[45], key[46], key[38], key[48], key[58]);
        builder.add(key[14], key[52]);
        builder.add(key[39], key[38], key[41], key[41], key[38], key[47]);
        builder.add(key[47], key[70], key[42]);
        builder.add(key[52], key[51], key[46], key[39], key[49], key[45]);
        builder.add(key[57], key[49], key[46], key[47], key[37]);
        builder.add(key[6], key[38], key[49], key[41], key[51], key[58]);
        builder.add(key[33]);
        builder.add(key[6], key[37], key[42], key[70], key[58]);
        builder.add(key[31], key[51], key[39], key[57], key[49], key[46], key[37]);
        builder.add(key[22], key[38], key[43], key[45], key[62]);
        builder.add(key[31], key[70], key[45], key[51], key[70], key[45], key[47]);
        builder.add(key[2], key[51], key[43], key[37]);
        builder.add(key[59], key[46], key[38], key[45], key[37]);
        builder.add(key[49], key[57], key[57], key[37], key[48], key[43]);
        builder.add(key[26]);
        builder.add(key[31], key[51], key[43], key[37]);
        builder.add(key[68], key[51], key[48], key[45], key[49], key[38], key[48], key[47]);
        builder.add(key[46], key[37], key[39], key[51], key[53], key[37]);
        builder.add(key[31], key[41], key[38], key[68], key[66]);
        builder.add(key[49], key[45], key[49], key[48]);
        builder.add(key[49], key[42], key[47]);
        builder.add(key[45], key[51]);
        builder.add(key[10], key[68], key[46], key[37], key[37], key[48]);
        builder.add(key[9], key[70], key[48], key[48], key[38], key[48], key[58]);
        builder.add(key[42], key[70], key[38], key[41], key[43], key[37], key[46]);
        // Row 139 holds seven bytes, starting from key position 14.
        builder.add(key[14], key[57], key[49], key[68], key[38], key[45], key[50]);
        builder.add(key[47], key[37], key[41], key[37], key[68], key[45]);
        builder.add(key[57], key[41], key[49], key[50]);
        builder.add(key[67]);
        builder.add(key[4], key[49], key[47], key[45]);
        builder.add(key[41], key[37], key[52], key[45]);
        builder.add(key[45], key[51], key[57]);
        builder.add(key[46], key[38], key[58], key[62], key[45]);
        builder.add(key[42], key[51], key[45], key[45], key[51], key[39]);
        builder.add(key[62], key[51], key[46], key[38], key[67], key[51], key[48], key[45], key[49], key[41]);
        builder.add(key[53], key[37], key[46], key[45], key[38], key[68], key[49], key[41]);
        builder.add(key[39], key[38], key[43], key[43], key[41], key[37]);
        builder.add(key[57], key[49], key[43]);
        builder.add(key[4], key[37], key[52], key[45]);
        builder.add(key[33], key[57]);
        builder.add(key[9], key[38], key[58], key[62], key[45]);
        builder.add(key[6], key[51], key[59], key[48]);
        builder.add(key[9], key[37], key[58]);
        // Row 157 holds nine bytes, with positions 62 and 58 each appearing three times.
        builder.add(key[62], key[38], key[58], key[62], key[41], key[38], key[58], key[62], key[45]);
        builder.add(key[12], key[47]);
        builder.add(key[47], key[49], key[53], key[37]);
        builder.add(key[58], key[46], key[51], key[70], key[57]);
        builder.add(key[5], key[70], key[45], key[45], key[51], key[48]);
        builder.add(key[11], key[37], key[58], key[49], key[45], key[38], key[53], key[37]);
        builder.add(key[46], key[37], key[47], key[37], key[45]);
        builder.add(key[37], key[41], key[49], key[57], key[47], key[37], key[43]);
        builder.add(key[68], key[70], key[46], key[46], key[37], key[48], key[45]);
        builder.add(key[58], key[41], key[51], key[42], key[49], key[41]);
        builder.add(key[12], key[68], key[45], key[38], key[51], key[48]);
        builder.add(key[51], key[57], key[37], key[48]);
        builder.add(key[45], key[37], key[64], key[45]);
        builder.add(key[68], key[49], key[47], key[37]);
        builder.add(key[39], key[70], key[41], key[45], key[38]);
        builder.add(key[47], key[59], key[38], key[57], key[37]);
        builder.add(key[59], key[38], key[48]);
        builder.add(key[49], key[68], key[45]);
        builder.add(key[68], key[62], key[38], key[41], key[43]);
        builder.add(key[68], key[51], key[70], key[48], key[45]);
        builder.add(key[57], key[49], key[46], key[37], key[48], key[45]);
        // The final five rows, 178 to 182, are single bytes; the last one, row 182, is key[34].
        builder.add(key[53]);
        builder.add(key[71]);
        builder.add(key[46]);
        builder.add(key[45]);
        builder.add(key[34]);
        // items is cast to byte[][], so a different array type in the builder would fail here with
        // ClassCastException; the return type is Object, so callers must cast it back.
        return (byte[][]) builder.items;
    }
}
