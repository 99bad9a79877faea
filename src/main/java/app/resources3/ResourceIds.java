/*
 * Holds two kinds of static data and no methods: int arrays named attrsN, each a fixed list of int
 * values, and int constants named attrsNIndexK whose value is K, a position inside the array
 * attrsN. A caller reads one value by pairing an array with a constant carrying the same number.
 * For example, attrs29[attrs29Index2] yields 16842904. All state lives in these static fields,
 * which are set once when the class is initialized. The index constants are copied into calling
 * code at compile time, while each array is a single shared object that every reader sees.
 */
package app.resources3;

/**
 * Attribute sets for styled resources and the indices of single attributes within those sets.
 */
public final class ResourceIds {
	/**
	 * Each attrsNIndexK constant is meant only as a subscript into attrsN. These are static final
	 * ints with constant initializers, so javac copies their values into each caller. Editing a
	 * value here therefore has no effect on callers until they are recompiled, and reading one
	 * does not by itself start initialization of this class.
	 */
	public static final int attrs29Index2 = 2;
	/**
	 * attrs34 holds 24 values, and its constants cover every position from 0 to 23.
	 * attrs34[attrs34Index23] reads 2130970064, its last element. Inserting a value into attrs34
	 * shifts every later position up by one, so each constant past the insertion point would have
	 * to rise by one to keep pointing at the same value.
	 */
	public static final int attrs34Index3 = 3;
	/**
	 * attrs49 has 17 elements, and its constants name positions 0 through 12, 15 and 16.
	 * attrs49[attrs49Index12] reads 2130969803, and attrs49[attrs49Index16] reads 2130970122, the
	 * final element.
	 */
	public static final int attrs49Index12 = 12;
	/**
	 * attrs74 has 22 elements, with constants for positions 0 to 16 and 19 to 21.
	 * attrs74[attrs74Index10] reads 2130969335, and attrs74[attrs74Index21] reads the last value,
	 * 2130970063.
	 */
	public static final int attrs74Index10 = 10;
	/**
	 * attrs79 has 11 elements, so its valid subscripts are 0 to 10. attrs79[attrs79Index7] reads
	 * 2130968935, and attrs79[attrs79Index10] reads 2130970125.
	 */
	public static final int attrs79Index7 = 7;
	/**
	 * attrs99 has 14 elements, and constants exist for positions 0 through 13.
	 * attrs99[attrs99Index8] reads 2130969392, and attrs99[attrs99Index13] reads 2130969616.
	 */
	public static final int attrs99Index8 = 8;
	/**
	 * attrs116 has 22 elements. attrs116[attrs116Index18] reads 2130970078, and
	 * attrs116[attrs116Index21] reads the last value, 2130970085.
	 */
	public static final int attrs116Index18 = 18;
	/**
	 * attrs130 is the longest set with constants, at 67 elements, so its subscripts run from 0 to
	 * 66. attrs130[attrs130Index35] reads 2130969210, and attrs130[attrs130Index66] reads its last
	 * value, 2130969912.
	 */
	public static final int attrs130Index35 = 35;
	/**
	 * Constants for different sets are interleaved in declaration order rather than grouped.
	 * Lookups go by name, so moving a declaration line changes nothing at run time.
	 */
	public static final int attrs29Index3 = 3;
	public static final int attrs34Index4 = 4;
	public static final int attrs49Index15 = 15;
	public static final int attrs74Index11 = 11;
	public static final int attrs79Index8 = 8;
	public static final int attrs99Index9 = 9;
	public static final int attrs116Index19 = 19;
	/**
	 * attrs128 has 16 elements, and its constants name positions 0 to 10, 12 and 14.
	 * attrs128[attrs128Index14] reads 2130969960. The same value sits at position 20 of attrs18,
	 * which shows that a constant is only meaningful with the array whose number it carries.
	 */
	public static final int attrs128Index0 = 0;
	public static final int attrs130Index36 = 36;
	public static final int attrs29Index4 = 4;
	public static final int attrs34Index5 = 5;
	public static final int attrs49Index16 = 16;
	public static final int attrs74Index12 = 12;
	public static final int attrs79Index9 = 9;
	public static final int attrs99Index10 = 10;
	public static final int attrs116Index20 = 20;
	public static final int attrs128Index1 = 1;
	public static final int attrs130Index37 = 37;
	public static final int attrs29Index5 = 5;
	public static final int attrs34Index6 = 6;
	public static final int attrs74Index13 = 13;
	public static final int attrs79Index10 = 10;
	public static final int attrs99Index11 = 11;
	public static final int attrs116Index21 = 21;
	public static final int attrs128Index2 = 2;
	public static final int attrs130Index38 = 38;
	public static final int attrs29Index6 = 6;
	public static final int attrs34Index7 = 7;
	/**
	 * attrs50 has one element, 2130968674, so only attrs50Index0 is a valid subscript. Any other
	 * subscript throws ArrayIndexOutOfBoundsException. attrs48[attrs48Index0] yields the same
	 * value from a different array.
	 */
	public static final int attrs50Index0 = 0;
	public static final int attrs74Index14 = 14;
	public static final int attrs99Index12 = 12;
	public static final int attrs128Index3 = 3;
	public static final int attrs130Index39 = 39;
	/**
	 * attrs20 has 12 elements, and the constants attrs20Index0 to attrs20Index11 cover all of
	 * them. attrs20[attrs20Index11] reads 2130970130.
	 */
	public static final int attrs20Index0 = 0;
	public static final int attrs29Index7 = 7;
	public static final int attrs34Index8 = 8;
	public static final int attrs74Index15 = 15;
	public static final int attrs99Index13 = 13;
	public static final int attrs128Index4 = 4;
	public static final int attrs130Index40 = 40;
	public static final int attrs20Index1 = 1;
	public static final int attrs29Index8 = 8;
	public static final int attrs34Index9 = 9;
	public static final int attrs74Index16 = 16;
	/**
	 * attrs118 has 10 elements, and the constants cover positions 0 to 9. attrs118[attrs118Index0]
	 * reads 16843039, and attrs118[attrs118Index9] reads 2130969836.
	 */
	public static final int attrs118Index0 = 0;
	public static final int attrs128Index5 = 5;
	public static final int attrs130Index41 = 41;
	public static final int attrs20Index2 = 2;
	public static final int attrs29Index9 = 9;
	public static final int attrs34Index10 = 10;
	public static final int attrs74Index19 = 19;
	/**
	 * attrs82 holds 2130968884 and 2130970125. These equal attrs79[5] and attrs79[attrs79Index10],
	 * so the same value has position 1 in attrs82 but position 10 in attrs79.
	 */
	public static final int attrs82Index0 = 0;
	public static final int attrs118Index1 = 1;
	public static final int attrs128Index6 = 6;
	public static final int attrs130Index42 = 42;
	public static final int attrs20Index3 = 3;
	public static final int attrs29Index10 = 10;
	public static final int attrs34Index11 = 11;
	public static final int attrs74Index20 = 20;
	public static final int attrs82Index1 = 1;
	public static final int attrs118Index2 = 2;
	public static final int attrs128Index7 = 7;
	public static final int attrs130Index43 = 43;
	public static final int attrs20Index4 = 4;
	public static final int attrs29Index11 = 11;
	public static final int attrs34Index12 = 12;
	/**
	 * attrs54 has three elements, so attrs54Index0 to attrs54Index2 are its only valid subscripts.
	 * attrs54[attrs54Index2] reads 2130969301.
	 */
	public static final int attrs54Index0 = 0;
	public static final int attrs74Index21 = 21;
	public static final int attrs118Index3 = 3;
	public static final int attrs128Index8 = 8;
	public static final int attrs130Index44 = 44;
	public static final int attrs20Index5 = 5;
	public static final int attrs29Index12 = 12;
	public static final int attrs34Index13 = 13;
	public static final int attrs54Index1 = 1;
	/**
	 * attrs83 holds 2130969828 and 2130969836. The same pair appears at positions 20 and 21 of
	 * attrs24, 37 and 38 of attrs29, and 57 and 58 of attrs130. Applying attrs83Index0 to attrs130
	 * would therefore read 16842766 rather than 2130969828.
	 */
	public static final int attrs83Index0 = 0;
	public static final int attrs118Index4 = 4;
	public static final int attrs128Index9 = 9;
	public static final int attrs130Index45 = 45;
	public static final int attrs20Index6 = 6;
	public static final int attrs29Index13 = 13;
	public static final int attrs34Index14 = 14;
	public static final int attrs54Index2 = 2;
	/**
	 * attrs75 holds three values. Its last two, 2130969825 and 2130969864, also appear in attrs30
	 * at positions 4 and 6, so attrs75Index1 and attrs75Index2 must not be used on attrs30.
	 */
	public static final int attrs75Index0 = 0;
	public static final int attrs83Index1 = 1;
	public static final int attrs118Index5 = 5;
	public static final int attrs128Index10 = 10;
	public static final int attrs130Index46 = 46;
	public static final int attrs20Index7 = 7;
	public static final int attrs29Index14 = 14;
	public static final int attrs34Index15 = 15;
	public static final int attrs75Index1 = 1;
	public static final int attrs118Index6 = 6;
	public static final int attrs128Index12 = 12;
	public static final int attrs130Index47 = 47;
	public static final int attrs20Index8 = 8;
	public static final int attrs29Index15 = 15;
	public static final int attrs34Index16 = 16;
	public static final int attrs75Index2 = 2;
	public static final int attrs118Index7 = 7;
	public static final int attrs128Index14 = 14;
	public static final int attrs130Index48 = 48;
	public static final int attrs20Index9 = 9;
	public static final int attrs29Index16 = 16;
	public static final int attrs34Index17 = 17;
	/**
	 * attrs85 and attrs86 share their values at positions 1 and 2 but differ at position 0.
	 * attrs85[attrs85Index0] reads 16843958, while attrs86[attrs86Index0] reads 16842804.
	 */
	public static final int attrs85Index0 = 0;
	/**
	 * attrs107 has the single element 2130969588, which also appears as attrs33[attrs33Index1].
	 */
	public static final int attrs107Index0 = 0;
	public static final int attrs118Index8 = 8;
	public static final int attrs130Index49 = 49;
	public static final int attrs20Index10 = 10;
	public static final int attrs29Index17 = 17;
	public static final int attrs34Index18 = 18;
	/**
	 * attrs76 has 10 elements, and its constants name positions 1 to 4 and 6 to 9.
	 * attrs76[attrs76Index1] reads 2130969092, and attrs76[attrs76Index9] reads 2130970159.
	 */
	public static final int attrs76Index1 = 1;
	public static final int attrs85Index1 = 1;
	public static final int attrs118Index9 = 9;
	/**
	 * attrs129 has one element, so attrs129Index0 is its only valid subscript and reads
	 * 2130970011.
	 */
	public static final int attrs129Index0 = 0;
	public static final int attrs130Index50 = 50;
	public static final int attrs20Index11 = 11;
	public static final int attrs29Index18 = 18;
	public static final int attrs34Index19 = 19;
	public static final int attrs76Index2 = 2;
	public static final int attrs85Index2 = 2;
	public static final int attrs130Index51 = 51;
	public static final int attrs29Index19 = 19;
	public static final int attrs34Index20 = 20;
	public static final int attrs76Index3 = 3;
	public static final int attrs130Index0 = 0;
	public static final int attrs130Index52 = 52;
	public static final int attrs29Index20 = 20;
	public static final int attrs34Index21 = 21;
	public static final int attrs76Index4 = 4;
	public static final int attrs86Index0 = 0;
	public static final int attrs130Index1 = 1;
	public static final int attrs130Index53 = 53;
	public static final int attrs29Index21 = 21;
	public static final int attrs34Index22 = 22;
	public static final int attrs76Index6 = 6;
	public static final int attrs86Index1 = 1;
	public static final int attrs130Index2 = 2;
	public static final int attrs130Index54 = 54;
	/**
	 * attrs23 has two elements. attrs23[attrs23Index0] reads 16843072, and attrs23[attrs23Index1]
	 * reads 2130969383.
	 */
	public static final int attrs23Index0 = 0;
	public static final int attrs29Index22 = 22;
	public static final int attrs34Index23 = 23;
	public static final int attrs76Index7 = 7;
	public static final int attrs86Index2 = 2;
	/**
	 * attrs112 holds only 2130968681, so attrs112Index0 is its only valid subscript.
	 */
	public static final int attrs112Index0 = 0;
	public static final int attrs130Index3 = 3;
	public static final int attrs130Index55 = 55;
	public static final int attrs23Index1 = 1;
	public static final int attrs29Index23 = 23;
	public static final int attrs76Index8 = 8;
	public static final int attrs130Index4 = 4;
	public static final int attrs130Index56 = 56;
	public static final int attrs29Index24 = 24;
	/**
	 * attrs35 has two elements, so attrs35Index0 and attrs35Index1 cover all of it. Subscript 1
	 * reads 2130969434.
	 */
	public static final int attrs35Index0 = 0;
	public static final int attrs76Index9 = 9;
	public static final int attrs130Index5 = 5;
	public static final int attrs130Index59 = 59;
	/**
	 * attrs24 has 22 elements, and constants cover positions 0 to 20. attrs24[attrs24Index20]
	 * reads 2130969828, and attrs24[attrs24Index0] reads 16843039.
	 */
	public static final int attrs24Index0 = 0;
	public static final int attrs29Index25 = 25;
	public static final int attrs35Index1 = 1;
	/**
	 * attrs88 has five elements, and attrs88Index0 to attrs88Index4 name each of them.
	 * attrs88[attrs88Index4] reads 2130970049.
	 */
	public static final int attrs88Index0 = 0;
	/**
	 * attrs114 has 10 elements, and its constants cover positions 0 to 9. attrs114[attrs114Index9]
	 * reads 2130970070.
	 */
	public static final int attrs114Index0 = 0;
	/**
	 * attrs125 holds only 2130970125. The same value is attrs79[attrs79Index10] and
	 * attrs82[attrs82Index1], at three different positions across three arrays.
	 */
	public static final int attrs125Index0 = 0;
	public static final int attrs130Index6 = 6;
	public static final int attrs130Index60 = 60;
	public static final int attrs24Index1 = 1;
	public static final int attrs29Index26 = 26;
	public static final int attrs77Index0 = 0;
	public static final int attrs88Index1 = 1;
	public static final int attrs114Index1 = 1;
	public static final int attrs130Index7 = 7;
	public static final int attrs130Index61 = 61;
	public static final int attrs24Index2 = 2;
	public static final int attrs29Index27 = 27;
	public static final int attrs77Index1 = 1;
	public static final int attrs88Index2 = 2;
	public static final int attrs114Index2 = 2;
	public static final int attrs130Index8 = 8;
	public static final int attrs130Index62 = 62;
	public static final int attrs24Index3 = 3;
	public static final int attrs29Index28 = 28;
	public static final int attrs77Index2 = 2;
	public static final int attrs88Index3 = 3;
	public static final int attrs114Index3 = 3;
	/**
	 * attrs127 has 26 elements, and its constants cover positions 0 to 25. Its values climb from
	 * 2130969926 but skip 2130969948 and 2130969950, so a position cannot be found by subtracting
	 * the first value. attrs127[22] is 2130969949, not 2130969926 + 22 = 2130969948.
	 */
	public static final int attrs127Index0 = 0;
	public static final int attrs130Index9 = 9;
	public static final int attrs130Index63 = 63;
	public static final int attrs24Index4 = 4;
	public static final int attrs29Index29 = 29;
	public static final int attrs77Index3 = 3;
	public static final int attrs88Index4 = 4;
	public static final int attrs114Index4 = 4;
	public static final int attrs127Index1 = 1;
	public static final int attrs130Index10 = 10;
	public static final int attrs130Index64 = 64;
	public static final int attrs24Index5 = 5;
	public static final int attrs29Index30 = 30;
	public static final int attrs77Index4 = 4;
	public static final int attrs114Index5 = 5;
	public static final int attrs127Index2 = 2;
	public static final int attrs130Index11 = 11;
	public static final int attrs130Index65 = 65;
	public static final int attrs24Index6 = 6;
	public static final int attrs29Index31 = 31;
	/**
	 * attrs71 has four elements, and attrs71Index0 to attrs71Index3 name all of them.
	 * attrs71[attrs71Index3] reads 2130968658.
	 */
	public static final int attrs71Index0 = 0;
	public static final int attrs77Index5 = 5;
	public static final int attrs114Index6 = 6;
	public static final int attrs127Index3 = 3;
	public static final int attrs130Index12 = 12;
	public static final int attrs130Index66 = 66;
	public static final int attrs24Index7 = 7;
	public static final int attrs29Index32 = 32;
	public static final int attrs71Index1 = 1;
	public static final int attrs77Index6 = 6;
	public static final int attrs114Index7 = 7;
	public static final int attrs127Index4 = 4;
	public static final int attrs130Index13 = 13;
	public static final int attrs24Index8 = 8;
	public static final int attrs29Index33 = 33;
	public static final int attrs71Index2 = 2;
	public static final int attrs77Index7 = 7;
	public static final int attrs114Index8 = 8;
	public static final int attrs127Index5 = 5;
	public static final int attrs130Index14 = 14;
	/**
	 * attrs131 has three elements. attrs131[attrs131Index0] reads 16842804, the same value found
	 * at position 0 of attrs18, attrs29, attrs86 and attrs133.
	 */
	public static final int attrs131Index0 = 0;
	public static final int attrs24Index9 = 9;
	public static final int attrs29Index34 = 34;
	public static final int attrs71Index3 = 3;
	public static final int attrs77Index8 = 8;
	public static final int attrs114Index9 = 9;
	public static final int attrs127Index6 = 6;
	public static final int attrs130Index15 = 15;
	public static final int attrs131Index1 = 1;
	public static final int attrs24Index10 = 10;
	public static final int attrs29Index35 = 35;
	public static final int attrs77Index9 = 9;
	public static final int attrs127Index7 = 7;
	public static final int attrs130Index16 = 16;
	public static final int attrs131Index2 = 2;
	public static final int attrs24Index11 = 11;
	public static final int attrs29Index36 = 36;
	public static final int attrs127Index8 = 8;
	public static final int attrs130Index17 = 17;
	public static final int attrs24Index12 = 12;
	public static final int attrs29Index37 = 37;
	/**
	 * attrs73 has six elements, and its constants cover positions 0 to 5. attrs73[attrs73Index5]
	 * reads 2130969860.
	 */
	public static final int attrs73Index0 = 0;
	/**
	 * attrs78 has 13 elements, and its constants name positions 0 to 7, 11 and 12.
	 * attrs78[attrs78Index12] reads 2130969897, and attrs78[attrs78Index11] reads 2130969896.
	 */
	public static final int attrs78Index0 = 0;
	/**
	 * With attrs116Index0, attrs116 constants name every position from 0 to 21 except 1.
	 */
	public static final int attrs116Index0 = 0;
	public static final int attrs127Index9 = 9;
	public static final int attrs130Index18 = 18;
	public static final int attrs24Index13 = 13;
	public static final int attrs29Index39 = 39;
	public static final int attrs73Index1 = 1;
	public static final int attrs78Index1 = 1;
	public static final int attrs116Index2 = 2;
	public static final int attrs127Index10 = 10;
	public static final int attrs130Index19 = 19;
	/**
	 * attrs133 has eight elements, and its constants cover positions 0 to 7.
	 * attrs133[attrs133Index7] reads 2130968662.
	 */
	public static final int attrs133Index0 = 0;
	/**
	 * attrs11 has eight elements, and its constants cover positions 0 to 7. attrs11[attrs11Index7]
	 * reads 2130969894.
	 */
	public static final int attrs11Index0 = 0;
	public static final int attrs24Index14 = 14;
	public static final int attrs29Index40 = 40;
	/**
	 * attrs48 has two elements. attrs48Index0 reads 2130968674, and attrs48Index1 reads
	 * 2130968675.
	 */
	public static final int attrs48Index0 = 0;
	public static final int attrs73Index2 = 2;
	public static final int attrs78Index2 = 2;
	public static final int attrs116Index3 = 3;
	public static final int attrs127Index11 = 11;
	public static final int attrs130Index20 = 20;
	public static final int attrs133Index1 = 1;
	public static final int attrs11Index1 = 1;
	public static final int attrs24Index15 = 15;
	public static final int attrs29Index41 = 41;
	public static final int attrs48Index1 = 1;
	public static final int attrs73Index3 = 3;
	public static final int attrs78Index3 = 3;
	/**
	 * attrs98 has five elements, and its constants cover positions 0 to 4. attrs98[attrs98Index4]
	 * reads 2130969828.
	 */
	public static final int attrs98Index0 = 0;
	public static final int attrs116Index4 = 4;
	public static final int attrs127Index12 = 12;
	public static final int attrs130Index21 = 21;
	public static final int attrs133Index2 = 2;
	public static final int attrs11Index2 = 2;
	public static final int attrs24Index16 = 16;
	public static final int attrs73Index4 = 4;
	public static final int attrs78Index4 = 4;
	public static final int attrs98Index1 = 1;
	public static final int attrs116Index5 = 5;
	public static final int attrs127Index13 = 13;
	public static final int attrs130Index22 = 22;
	public static final int attrs133Index3 = 3;
	public static final int attrs11Index3 = 3;
	public static final int attrs24Index17 = 17;
	public static final int attrs49Index0 = 0;
	public static final int attrs73Index5 = 5;
	public static final int attrs78Index5 = 5;
	public static final int attrs98Index2 = 2;
	public static final int attrs116Index6 = 6;
	public static final int attrs127Index14 = 14;
	public static final int attrs130Index23 = 23;
	public static final int attrs133Index4 = 4;
	public static final int attrs11Index4 = 4;
	public static final int attrs24Index18 = 18;
	public static final int attrs49Index1 = 1;
	public static final int attrs78Index6 = 6;
	public static final int attrs98Index3 = 3;
	public static final int attrs116Index7 = 7;
	public static final int attrs127Index15 = 15;
	public static final int attrs130Index24 = 24;
	public static final int attrs133Index5 = 5;
	public static final int attrs11Index5 = 5;
	public static final int attrs24Index19 = 19;
	/**
	 * attrs32 has two elements, so attrs32Index0 and attrs32Index1 are its only valid subscripts.
	 */
	public static final int attrs32Index0 = 0;
	public static final int attrs49Index2 = 2;
	public static final int attrs74Index0 = 0;
	public static final int attrs78Index7 = 7;
	public static final int attrs98Index4 = 4;
	public static final int attrs116Index8 = 8;
	public static final int attrs127Index16 = 16;
	public static final int attrs130Index25 = 25;
	public static final int attrs133Index6 = 6;
	public static final int attrs11Index6 = 6;
	public static final int attrs24Index20 = 20;
	public static final int attrs32Index1 = 1;
	public static final int attrs49Index3 = 3;
	public static final int attrs74Index1 = 1;
	public static final int attrs78Index11 = 11;
	public static final int attrs116Index9 = 9;
	public static final int attrs127Index17 = 17;
	public static final int attrs130Index26 = 26;
	public static final int attrs133Index7 = 7;
	public static final int attrs11Index7 = 7;
	public static final int attrs49Index4 = 4;
	public static final int attrs74Index2 = 2;
	public static final int attrs78Index12 = 12;
	public static final int attrs99Index0 = 0;
	public static final int attrs116Index10 = 10;
	public static final int attrs127Index18 = 18;
	public static final int attrs130Index27 = 27;
	/**
	 * attrs33 has three elements. attrs33[attrs33Index1] reads 2130969588, the same value as
	 * attrs107[0].
	 */
	public static final int attrs33Index0 = 0;
	public static final int attrs49Index5 = 5;
	public static final int attrs74Index3 = 3;
	public static final int attrs99Index1 = 1;
	public static final int attrs116Index11 = 11;
	public static final int attrs127Index19 = 19;
	public static final int attrs130Index28 = 28;
	public static final int attrs33Index1 = 1;
	public static final int attrs49Index6 = 6;
	public static final int attrs74Index4 = 4;
	public static final int attrs79Index0 = 0;
	public static final int attrs99Index2 = 2;
	public static final int attrs116Index12 = 12;
	public static final int attrs127Index20 = 20;
	public static final int attrs130Index29 = 29;
	/**
	 * attrs13 has three elements, and its constants cover positions 0 to 2. attrs13[attrs13Index2]
	 * reads 2130969505.
	 */
	public static final int attrs13Index0 = 0;
	/**
	 * attrs27 has 13 elements, but only position 3 has a constant here. attrs27[attrs27Index3]
	 * reads 2130968898.
	 */
	public static final int attrs27Index3 = 3;
	public static final int attrs33Index2 = 2;
	public static final int attrs49Index7 = 7;
	public static final int attrs74Index5 = 5;
	public static final int attrs79Index1 = 1;
	public static final int attrs99Index3 = 3;
	public static final int attrs116Index13 = 13;
	public static final int attrs127Index21 = 21;
	public static final int attrs130Index30 = 30;
	public static final int attrs13Index1 = 1;
	public static final int attrs49Index8 = 8;
	public static final int attrs74Index6 = 6;
	public static final int attrs79Index2 = 2;
	public static final int attrs99Index4 = 4;
	public static final int attrs116Index14 = 14;
	public static final int attrs127Index22 = 22;
	public static final int attrs130Index31 = 31;
	public static final int attrs13Index2 = 2;
	public static final int attrs34Index0 = 0;
	public static final int attrs49Index9 = 9;
	public static final int attrs74Index7 = 7;
	public static final int attrs79Index3 = 3;
	public static final int attrs99Index5 = 5;
	public static final int attrs116Index15 = 15;
	public static final int attrs127Index23 = 23;
	public static final int attrs130Index32 = 32;
	/**
	 * attrs29 has 42 elements, so its valid subscripts are 0 to 41. attrs29[attrs29Index0] reads
	 * 16842804, and attrs29[attrs29Index41] reads 2130970021.
	 */
	public static final int attrs29Index0 = 0;
	public static final int attrs34Index1 = 1;
	public static final int attrs49Index10 = 10;
	public static final int attrs74Index8 = 8;
	public static final int attrs79Index4 = 4;
	public static final int attrs99Index6 = 6;
	public static final int attrs116Index16 = 16;
	public static final int attrs127Index24 = 24;
	public static final int attrs130Index33 = 33;
	public static final int attrs29Index1 = 1;
	public static final int attrs34Index2 = 2;
	public static final int attrs49Index11 = 11;
	public static final int attrs74Index9 = 9;
	public static final int attrs79Index6 = 6;
	public static final int attrs99Index7 = 7;
	public static final int attrs116Index17 = 17;
	public static final int attrs127Index25 = 25;
	/**
	 * attrs130Index34 selects 2130969208 from attrs130.
	 */
	public static final int attrs130Index34 = 34;

	/**
	 * Within each array, values increase strictly from first to last, so Arrays.binarySearch
	 * returns a value's position. For example, searching attrs83 for 2130969836 gives 1. The
	 * static final modifiers fix only each array reference, so any code may overwrite elements,
	 * and every reader then sees the new value. All arrays are built together when the class is
	 * initialized.
	 */
	public static final int[] attrs1 = {2130968653, 2130968660, 2130968661, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047,
			2130969048, 2130969086, 2130969133, 2130969137, 2130969173, 2130969313, 2130969322, 2130969330,
			2130969331, 2130969335, 2130969365, 2130969389, 2130969532, 2130969696, 2130969759, 2130969778,
			2130969779, 2130969905, 2130969909, 2130970048, 2130970062};
	/**
	 * attrs2 holds only 16842931, the same value that opens attrs43, attrs68 and attrs101.
	 */
	public static final int[] attrs2 = {16842931};
	/**
	 * attrs3 holds only 16843071. That value also opens attrs27 and sits at position 3 of
	 * attrs130.
	 */
	public static final int[] attrs3 = {16843071};
	/**
	 * attrs4 has length 0, so any subscript throws ArrayIndexOutOfBoundsException, a loop over it
	 * runs zero times, and binarySearch on it returns -1. No index constant here refers to it.
	 */
	public static final int[] attrs4 = {};
	public static final int[] attrs5 = {2130968653, 2130968660, 2130968978, 2130969313, 2130969909, 2130970062};
	public static final int[] attrs6 = {2130969213, 2130969371};
	public static final int[] attrs7 = {16842994, 2130968875, 2130968878, 2130969519, 2130969520, 2130969691, 2130969854, 2130969861};
	/**
	 * attrs8 has the same six values in the same order as attrs121, but the two are separate
	 * objects. attrs8 == attrs121 is false, Arrays.equals(attrs8, attrs121) is true, and writing
	 * into one leaves the other unchanged.
	 */
	public static final int[] attrs8 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
	public static final int[] attrs9 = {16842960, 16843161};
	public static final int[] attrs10 = {16843161, 16843849, 16843850, 16843851};
	public static final int[] attrs11 = {16842964, 16843919, 16844096, 2130969173, 2130969214, 2130969509, 2130969510, 2130969894};
	public static final int[] attrs12 = {2130969885, 2130969886, 2130969890, 2130969891};
	public static final int[] attrs13 = {2130969503, 2130969504, 2130969505};
	/**
	 * attrs14 is empty like attrs4 but is a distinct object, so attrs4 == attrs14 is false even
	 * though both have length 0.
	 */
	public static final int[] attrs14 = {};
	public static final int[] attrs15 = {16843033, 2130969875, 2130970046, 2130970047};
	public static final int[] attrs16 = {16843074, 2130970042, 2130970043, 2130970044};
	public static final int[] attrs17 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
	/**
	 * attrs18 has 22 elements, and its last four values match the last four of attrs128. In
	 * attrs18 they sit at positions 16, 17, 20 and 21, but in attrs128 they sit at 12 to 15.
	 */
	public static final int[] attrs18 = {16842804, 2130968646, 2130968647, 2130968648, 2130968649, 2130968650, 2130969152, 2130969153,
			2130969154, 2130969155, 2130969157, 2130969158, 2130969159, 2130969160, 2130969177, 2130969249,
			2130969288, 2130969297, 2130969418, 2130969512, 2130969960, 2130970016};
	/**
	 * attrs19 is one of the longest arrays here and has no index constant in this class, so any
	 * position in it is found by searching rather than by a named subscript.
	 */
	public static final int[] attrs19 = {16842839, 16842926, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585,
			2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968594,
			2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602,
			2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610,
			2130968611, 2130968612, 2130968617, 2130968619, 2130968620, 2130968621, 2130968622, 2130968644,
			2130968843, 2130968864, 2130968865, 2130968866, 2130968867, 2130968868, 2130968881, 2130968882,
			2130968925, 2130968936, 2130968991, 2130968992, 2130968993, 2130968995, 2130968996, 2130968997,
			2130968998, 2130969017, 2130969019, 2130969031, 2130969058, 2130969117, 2130969122, 2130969123,
			2130969142, 2130969147, 2130969164, 2130969165, 2130969169, 2130969170, 2130969172, 2130969330,
			2130969353, 2130969515, 2130969516, 2130969517, 2130969518, 2130969521, 2130969523, 2130969524,
			2130969525, 2130969526, 2130969527, 2130969528, 2130969529, 2130969530, 2130969730, 2130969731,
			2130969732, 2130969758, 2130969760, 2130969787, 2130969789, 2130969790, 2130969791, 2130969816,
			2130969821, 2130969823, 2130969824, 2130969872, 2130969873, 2130969922, 2130969983, 2130969985,
			2130969986, 2130969987, 2130969989, 2130969990, 2130969991, 2130969992, 2130970004, 2130970005,
			2130970065, 2130970066, 2130970068, 2130970069, 2130970131, 2130970147, 2130970148, 2130970149,
			2130970150, 2130970151, 2130970152, 2130970153, 2130970154, 2130970155, 2130970156};
	public static final int[] attrs20 = {2130968654, 2130968664, 2130968665, 2130968667, 2130968668, 2130968669, 2130969332, 2130969333,
			2130969605, 2130969706, 2130970129, 2130970130};
	public static final int[] attrs21 = {16843065, 2130969318, 2130969366, 2130969623, 2130969841, 2130969843, 2130970078, 2130970081,
			2130970086};
	public static final int[] attrs22 = {2130968662, 2130969173, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237,
			2130969238, 2130969323, 2130969617, 2130969695, 2130969723, 2130969725, 2130969726, 2130969801};
	public static final int[] attrs23 = {16843072, 2130969383};
	/**
	 * The attrs24 values at positions 16 to 19 match attrs60's last four elements, which occupy
	 * positions 3 to 6 there.
	 */
	public static final int[] attrs24 = {16843039, 16843040, 16843840, 2130968662, 2130968676, 2130968677, 2130968678, 2130968679,
			2130968680, 2130968682, 2130968683, 2130968684, 2130969305, 2130969557, 2130969558, 2130969559,
			2130969723, 2130969725, 2130969726, 2130969729, 2130969828, 2130969836};
	public static final int[] attrs25 = {2130968628};
	public static final int[] attrs26 = {2130969785, 2130969839};
	/**
	 * attrs27's first two values, 16843071 and 16843072, also appear together at positions 4 and 5
	 * of attrs133.
	 */
	public static final int[] attrs27 = {16843071, 16843072, 2130968896, 2130968897, 2130968898, 2130968903, 2130968906, 2130968907,
			2130969049, 2130969050, 2130969052, 2130969053, 2130969055};
	public static final int[] attrs28 = {16843016, 2130968922, 2130968923, 2130968924};
	/**
	 * In attrs29, the first seven values are below 2130968928 and the rest are at or above it.
	 * This follows from the ascending order, so positions 0 to 6 are the smaller values.
	 */
	public static final int[] attrs29 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968928, 2130968929,
			2130968933, 2130968934, 2130968937, 2130968938, 2130968939, 2130968941, 2130968942, 2130968943,
			2130968944, 2130968945, 2130968946, 2130968947, 2130968952, 2130968953, 2130968954, 2130968956,
			2130968971, 2130968972, 2130968973, 2130968974, 2130968975, 2130968976, 2130968977, 2130969190,
			2130969321, 2130969336, 2130969341, 2130969803, 2130969828, 2130969836, 2130969848, 2130970006,
			2130970021};
	public static final int[] attrs30 = {2130968927, 2130968948, 2130968949, 2130968950, 2130969825, 2130969862, 2130969864};
	public static final int[] attrs31 = {2130969367, 2130969369, 2130969370};
	public static final int[] attrs32 = {2130968967, 2130968970};
	public static final int[] attrs33 = {2130968968, 2130969588, 2130969826};
	/**
	 * Values in attrs34 start at 2130968982. No element is below that, unlike sets such as attrs29
	 * that open with smaller values.
	 */
	public static final int[] attrs34 = {2130968982, 2130968983, 2130968984, 2130969056, 2130969216, 2130969217, 2130969218, 2130969219,
			2130969220, 2130969221, 2130969222, 2130969223, 2130969231, 2130969299, 2130969610, 2130969811,
			2130969813, 2130969895, 2130970048, 2130970050, 2130970051, 2130970058, 2130970061, 2130970064};
	public static final int[] attrs35 = {2130969433, 2130969434};
	public static final int[] attrs36 = {16843173, 16843551, 16844359, 2130968629, 2130969413};
	public static final int[] attrs37 = {16843015, 2130968871, 2130968884, 2130968885};
	public static final int[] attrs38 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
			16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
			16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968633, 2130968634,
			2130968671, 2130968672, 2130968673, 2130968920, 2130969038, 2130969039, 2130969151, 2130969268,
			2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276,
			2130969277, 2130969278, 2130969279, 2130969280, 2130969282, 2130969283, 2130969284, 2130969285,
			2130969286, 2130969435, 2130969436, 2130969437, 2130969438, 2130969439, 2130969440, 2130969441,
			2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447, 2130969448, 2130969449,
			2130969450, 2130969451, 2130969452, 2130969453, 2130969454, 2130969455, 2130969456, 2130969457,
			2130969458, 2130969459, 2130969460, 2130969461, 2130969462, 2130969463, 2130969464, 2130969465,
			2130969466, 2130969467, 2130969468, 2130969469, 2130969470, 2130969471, 2130969472, 2130969473,
			2130969474, 2130969475, 2130969476, 2130969477, 2130969478, 2130969479, 2130969480, 2130969482,
			2130969483, 2130969487, 2130969488, 2130969489, 2130969490, 2130969491, 2130969492, 2130969493,
			2130969496, 2130969507, 2130969678, 2130969679, 2130969738, 2130969747, 2130969752, 2130969780,
			2130969781, 2130969782, 2130970089, 2130970091, 2130970093, 2130970136};
	/**
	 * attrs39 has no index constant in this class, and it shares long runs of values with attrs38
	 * and attrs41 at different positions.
	 */
	public static final int[] attrs39 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
			16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
			16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968671, 2130968672, 2130968673,
			2130968920, 2130968960, 2130968961, 2130968962, 2130968963, 2130968964, 2130969035, 2130969038,
			2130969039, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274,
			2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969282, 2130969283,
			2130969284, 2130969285, 2130969286, 2130969426, 2130969435, 2130969436, 2130969437, 2130969438,
			2130969439, 2130969440, 2130969441, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446,
			2130969447, 2130969448, 2130969449, 2130969450, 2130969451, 2130969452, 2130969453, 2130969454,
			2130969455, 2130969456, 2130969457, 2130969458, 2130969459, 2130969460, 2130969461, 2130969462,
			2130969463, 2130969464, 2130969465, 2130969466, 2130969467, 2130969468, 2130969469, 2130969470,
			2130969471, 2130969472, 2130969473, 2130969474, 2130969475, 2130969476, 2130969477, 2130969478,
			2130969479, 2130969480, 2130969482, 2130969483, 2130969487, 2130969488, 2130969489, 2130969490,
			2130969491, 2130969492, 2130969493, 2130969496, 2130969501, 2130969507};
	public static final int[] attrs40 = {2130969041, 2130969751};
	public static final int[] attrs41 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
			16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
			16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
			2130968576, 2130968633, 2130968634, 2130968671, 2130968672, 2130968673, 2130968920, 2130969038,
			2130969039, 2130969104, 2130969151, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272,
			2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280,
			2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969435, 2130969436, 2130969437,
			2130969438, 2130969439, 2130969440, 2130969441, 2130969442, 2130969443, 2130969444, 2130969445,
			2130969446, 2130969447, 2130969448, 2130969449, 2130969450, 2130969451, 2130969452, 2130969454,
			2130969455, 2130969456, 2130969457, 2130969458, 2130969459, 2130969460, 2130969461, 2130969462,
			2130969463, 2130969464, 2130969465, 2130969466, 2130969467, 2130969468, 2130969469, 2130969470,
			2130969471, 2130969472, 2130969473, 2130969474, 2130969475, 2130969477, 2130969478, 2130969479,
			2130969480, 2130969482, 2130969483, 2130969487, 2130969488, 2130969489, 2130969490, 2130969491,
			2130969492, 2130969493, 2130969496, 2130969507, 2130969678, 2130969679, 2130969738, 2130969747,
			2130969752, 2130969782, 2130970091, 2130970093};
	public static final int[] attrs42 = {2130969412, 2130969893};
	public static final int[] attrs43 = {16842931, 2130969430, 2130969431, 2130969432, 2130969481, 2130969494, 2130969495};
	public static final int[] attrs44 = {2130968643, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969087,
			2130969088, 2130969089, 2130969619};
	public static final int[] attrs45 = {2130968641, 2130968642, 2130968670, 2130968990, 2130969156, 2130969304, 2130969871, 2130970027};
	public static final int[] attrs46 = {2130969173};
	public static final int[] attrs47 = {2130968981, 2130969173, 2130969224, 2130969321, 2130969848, 2130969856};
	public static final int[] attrs48 = {2130968674, 2130968675};
	/**
	 * attrs49 and attrs116 both open with 16842766, but position 1 differs between them:
	 * 2130968662 in attrs49 and 16842788 in attrs116.
	 */
	public static final int[] attrs49 = {16842766, 2130968662, 2130968663, 2130968842, 2130969173, 2130969190, 2130969239, 2130969240,
			2130969321, 2130969334, 2130969607, 2130969777, 2130969803, 2130969828, 2130969836, 2130969848,
			2130970122};
	public static final int[] attrs50 = {2130968674};
	public static final int[] attrs51 = {2130969400, 2130969513};
	public static final int[] attrs52 = {2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295};
	public static final int[] attrs53 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969287, 2130969296, 2130969297, 2130969298,
			2130970098};
	public static final int[] attrs54 = {16843017, 16843264, 2130969301};
	public static final int[] attrs55 = {16842755, 16842960, 16842961};
	public static final int[] attrs56 = {16842755, 16842961};
	public static final int[] attrs57 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
			16844049, 16844050, 16844051};
	public static final int[] attrs58 = {16843173, 16844052};
	public static final int[] attrs59 = {2130968631, 2130968687, 2130968863, 2130969057, 2130969077, 2130969355, 2130969356, 2130969358,
			2130969359, 2130969720, 2130969805, 2130969806, 2130969807, 2130970139};
	public static final int[] attrs60 = {2130969557, 2130969558, 2130969559, 2130969723, 2130969725, 2130969726, 2130969729};
	public static final int[] attrs61 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
			16843560, 16843770, 16843840, 2130969079, 2130969303, 2130969678, 2130969680, 2130970089, 2130970091,
			2130970093};
	public static final int[] attrs62 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
			16843840, 2130969079, 2130969303, 2130969678, 2130969680, 2130970091, 2130970093, 2130970141,
			2130970142, 2130970143, 2130970144, 2130970145};
	public static final int[] attrs63 = {2130969079, 2130969151, 2130969303, 2130969410, 2130969680, 2130969738, 2130969740, 2130969741,
			2130969742, 2130969743, 2130969865, 2130970091};
	public static final int[] attrs64 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
			16843840, 2130969079, 2130969303, 2130969678, 2130969680, 2130970091, 2130970093, 2130970140,
			2130970141, 2130970142, 2130970143, 2130970144};
	public static final int[] attrs65 = {2130969303, 2130969680, 2130969681, 2130969682, 2130969708, 2130969710, 2130969711, 2130970095,
			2130970096, 2130970097, 2130970133, 2130970134, 2130970135};
	public static final int[] attrs66 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
			2130968671, 2130968672, 2130968673, 2130968920, 2130969038, 2130969039, 2130969435, 2130969436,
			2130969437, 2130969438, 2130969439, 2130969440, 2130969441, 2130969442, 2130969443, 2130969444,
			2130969445, 2130969446, 2130969447, 2130969448, 2130969449, 2130969450, 2130969451, 2130969452,
			2130969453, 2130969454, 2130969455, 2130969456, 2130969457, 2130969458, 2130969459, 2130969460,
			2130969461, 2130969462, 2130969463, 2130969464, 2130969465, 2130969466, 2130969467, 2130969468,
			2130969470, 2130969471, 2130969472, 2130969473, 2130969474, 2130969475, 2130969476, 2130969477,
			2130969478, 2130969479, 2130969480, 2130969482, 2130969483, 2130969487, 2130969488, 2130969489,
			2130969490, 2130969491, 2130969492, 2130969493, 2130969496, 2130969507, 2130969606, 2130969612,
			2130969622, 2130969626};
	public static final int[] attrs67 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130969137, 2130969145, 2130969615, 2130969847};
	public static final int[] attrs68 = {16842931, 16842996, 16842997, 16843137};
	public static final int[] attrs69 = {2130969364, 2130969368};
	public static final int[] attrs70 = {16843436, 16843437};
	public static final int[] attrs71 = {2130968655, 2130968656, 2130968657, 2130968658};
	public static final int[] attrs72 = {2130969560, 2130969561, 2130969562, 2130969563, 2130969564, 2130969565};
	public static final int[] attrs73 = {16843296, 16843916, 2130969857, 2130969858, 2130969859, 2130969860};
	/**
	 * attrs74 has 22 elements, the same length as attrs24 and attrs116, but the three lists differ
	 * in content.
	 */
	public static final int[] attrs74 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968662, 2130968663, 2130969065,
			2130969173, 2130969335, 2130969337, 2130969338, 2130969339, 2130969342, 2130969343, 2130969803,
			2130969828, 2130969836, 2130969896, 2130969897, 2130970063};
	public static final int[] attrs75 = {2130968926, 2130969825, 2130969864};
	public static final int[] attrs76 = {16843277, 2130969092, 2130969093, 2130969094, 2130969095, 2130969704, 2130969788, 2130970157,
			2130970158, 2130970159};
	public static final int[] attrs77 = {16843191, 16843192, 16843193, 16843194, 2130969381, 2130969393, 2130969394, 2130969401,
			2130969402, 2130969406};
	public static final int[] attrs78 = {16843237, 2130968899, 2130968928, 2130968930, 2130968931, 2130968932, 2130968933, 2130969803,
			2130969828, 2130969836, 2130969887, 2130969896, 2130969897};
	public static final int[] attrs79 = {16843015, 2130968871, 2130968874, 2130968876, 2130968877, 2130968884, 2130968919, 2130968935,
			2130969203, 2130969209, 2130970125};
	public static final int[] attrs80 = {2130969888, 2130969889};
	public static final int[] attrs81 = {2130969138, 2130969143, 2130969144, 2130969146, 2130969419};
	public static final int[] attrs82 = {2130968884, 2130970125};
	/**
	 * attrs83's two values recur in many other arrays, always next to each other and always as the
	 * last pair or near the end.
	 */
	public static final int[] attrs83 = {2130969828, 2130969836};
	public static final int[] attrs84 = {2130970030, 2130970031, 2130970032, 2130970082, 2130970083, 2130970084};
	/**
	 * attrs85 and attrs86 each have three elements, and both end with 2130969512.
	 */
	public static final int[] attrs85 = {16843958, 16844159, 2130969512};
	public static final int[] attrs86 = {16842804, 16844159, 2130969512};
	public static final int[] attrs87 = {2130968969, 2130969411};
	public static final int[] attrs88 = {2130969533, 2130969535, 2130969695, 2130969906, 2130970049};
	public static final int[] attrs89 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
	public static final int[] attrs90 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
			16843235, 16843236, 16843237, 16843375, 2130968593, 2130968613, 2130968615, 2130968630, 2130969042,
			2130969342, 2130969343, 2130969707, 2130969842, 2130970071};
	public static final int[] attrs91 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969775, 2130969898};
	public static final int[] attrs92 = {2130969628, 2130969629, 2130969630, 2130969631, 2130969632, 2130969633};
	public static final int[] attrs93 = {2130968633, 2130968634, 2130969151, 2130969677, 2130969679, 2130969738, 2130969780, 2130969781,
			2130969782, 2130970091};
	public static final int[] attrs94 = {2130969709, 2130969712};
	public static final int[] attrs95 = {2130968638, 2130969078, 2130969426, 2130969638, 2130969678, 2130969850};
	public static final int[] attrs96 = {2130969096, 2130969427};
	public static final int[] attrs97 = {2130969956, 2130969957, 2130969958};
	public static final int[] attrs98 = {16843093, 16843097, 16843173, 2130969556, 2130969828};
	/**
	 * attrs99 begins with 2130968662, the same first value as attrs22 and attrs118.
	 */
	public static final int[] attrs99 = {2130968662, 2130969173, 2130969379, 2130969380, 2130969385, 2130969386, 2130969390, 2130969391,
			2130969392, 2130969404, 2130969405, 2130969406, 2130969417, 2130969616};
	public static final int[] attrs100 = {2130969311, 2130969388, 2130969618, 2130969723, 2130969729};
	public static final int[] attrs101 = {16842931, 16842964, 16842973, 16843039, 2130968845, 2130969143, 2130969144, 2130969162,
			2130969173, 2130969311, 2130969380, 2130969382, 2130969384, 2130969385, 2130969386, 2130969387,
			2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399,
			2130969403, 2130969406, 2130969407, 2130969616, 2130969828, 2130969836, 2130969899, 2130969900,
			2130969901, 2130969903, 2130970072};
	public static final int[] attrs102 = {2130968966, 2130969954};
	public static final int[] attrs103 = {2130969148, 2130969149, 2130969150, 2130969511, 2130969602, 2130969611, 2130969683, 2130969702,
			2130969714, 2130969804, 2130970074, 2130970075, 2130970076};
	public static final int[] attrs104 = {16843126, 16843465, 2130969719};
	public static final int[] attrs105 = {2130969884};
	public static final int[] attrs106 = {16842972, 16843551, 2130969469, 2130969678, 2130970136};
	public static final int[] attrs107 = {2130969588};
	public static final int[] attrs108 = {2130969624, 2130970128};
	public static final int[] attrs109 = {2130969722, 2130969728};
	public static final int[] attrs110 = {16842948, 16842987, 16842993, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246,
			2130969428, 2130969802, 2130969870, 2130969876};
	public static final int[] attrs111 = {2130969373};
	public static final int[] attrs112 = {2130968681};
	public static final int[] attrs113 = {16842970, 16843039, 16843296, 16843364, 2130968971, 2130969034, 2130969098, 2130969306,
			2130969347, 2130969425, 2130969783, 2130969784, 2130969814, 2130969815, 2130969904, 2130969913,
			2130970137};
	public static final int[] attrs114 = {2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969066, 2130969067, 2130969068,
			2130969069, 2130969070};
	public static final int[] attrs115 = {2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969828,
			2130969836, 2130969896, 2130969897};
	/**
	 * attrs116 mixes five small values with 17 large ones, so its positions 0 to 4 hold the small
	 * values.
	 */
	public static final int[] attrs116 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969308, 2130969309, 2130969414, 2130969415,
			2130970028, 2130970029, 2130970033, 2130970034, 2130970035, 2130970039, 2130970040, 2130970041,
			2130970045, 2130970078, 2130970079, 2130970080, 2130970085};
	public static final int[] attrs117 = {2130969867, 2130969868, 2130969869};
	/**
	 * attrs118 has 10 elements. Its last two are the attrs83 pair, at positions 8 and 9.
	 */
	public static final int[] attrs118 = {16843039, 2130968614, 2130968635, 2130968659, 2130968662, 2130968663, 2130969173, 2130969603,
			2130969828, 2130969836};
	public static final int[] attrs119 = {16842930, 16843126, 16843131, 16843362, 2130969759};
	public static final int[] attrs120 = {16842960, 2130969040};
	/**
	 * attrs121 duplicates attrs8 element for element. Changing one list does not update the other.
	 */
	public static final int[] attrs121 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
	public static final int[] attrs122 = {16843161};
	public static final int[] attrs123 = {2130969099};
	public static final int[] attrs124 = {16843044, 16843045, 16843074, 2130969853, 2130969874, 2130969918, 2130969919, 2130969923,
			2130970036, 2130970037, 2130970038, 2130970077, 2130970087, 2130970088};
	public static final int[] attrs125 = {2130970125};
	public static final int[] attrs126 = {16842754, 16842994, 16843087};
	/**
	 * attrs127 contains only values from 2130969926 to 2130969953, in 26 slots across a range of
	 * 28 numbers.
	 */
	public static final int[] attrs127 = {2130969926, 2130969927, 2130969928, 2130969929, 2130969930, 2130969931, 2130969932, 2130969933,
			2130969934, 2130969935, 2130969936, 2130969937, 2130969938, 2130969939, 2130969940, 2130969941,
			2130969942, 2130969943, 2130969944, 2130969945, 2130969946, 2130969947, 2130969949, 2130969951,
			2130969952, 2130969953};
	/**
	 * attrs128 has 16 elements. Its first six values also appear in attrs29 and attrs130 at other
	 * positions.
	 */
	public static final int[] attrs128 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
			16843108, 16843692, 16844165, 2130969288, 2130969297, 2130969960, 2130970016};
	public static final int[] attrs129 = {2130970011};
	/**
	 * attrs130 has 67 elements. Its subscripts run from 0 to 66, and any subscript of 67 or above
	 * throws.
	 */
	public static final int[] attrs130 = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968850, 2130968851,
			2130968852, 2130968853, 2130968854, 2130968855, 2130968856, 2130968857, 2130968858, 2130968859,
			2130968860, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969182,
			2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969204, 2130969205, 2130969206,
			2130969207, 2130969208, 2130969210, 2130969211, 2130969215, 2130969314, 2130969315, 2130969316,
			2130969317, 2130969326, 2130969327, 2130969328, 2130969329, 2130969733, 2130969734, 2130969735,
			2130969736, 2130969737, 2130969748, 2130969749, 2130969750, 2130969772, 2130969773, 2130969774,
			2130969828, 2130969836, 2130969879, 2130969880, 2130969881, 2130969882, 2130969883, 2130969910,
			2130969911, 2130969912};
	/**
	 * attrs131 has three elements. Its last two, 2130969188 and 2130969189, are consecutive
	 * numbers.
	 */
	public static final int[] attrs131 = {16842804, 2130969188, 2130969189};
	public static final int[] attrs132 = {16842927, 16843072, 2130968872, 2130968979, 2130968980, 2130969043, 2130969044, 2130969045,
			2130969046, 2130969047, 2130969048, 2130969532, 2130969534, 2130969604, 2130969616, 2130969693,
			2130969694, 2130969759, 2130969905, 2130969907, 2130969908, 2130970048, 2130970052, 2130970053,
			2130970054, 2130970055, 2130970056, 2130970057, 2130970059, 2130970060};
	/**
	 * attrs133 has eight elements. Seven are below 2130968662 and the last is 2130968662.
	 */
	public static final int[] attrs133 = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968662};
	public static final int[] attrs134 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
			16843770, 16843840, 2130970089};
	public static final int[] attrs135 = {16842960, 2130968651, 2130969036, 2130969037, 2130969167, 2130969427, 2130969675, 2130969738,
			2130969877, 2130970090, 2130970092};
	public static final int[] attrs136 = {2130969040, 2130969797, 2130969798, 2130969799, 2130969800};
	public static final int[] attrs137 = {16842752, 16842970, 2130969724, 2130969727, 2130970026};
	public static final int[] attrs138 = {16842964, 2130968662, 2130968663};
	public static final int[] attrs139 = {16842948};
	/**
	 * attrs140 is the last array. It holds three values, and attrs140[0] is 16842960, which also
	 * appears in attrs9, attrs55, attrs89 and attrs120.
	 */
	public static final int[] attrs140 = {16842960, 16842994, 16842995};
}
