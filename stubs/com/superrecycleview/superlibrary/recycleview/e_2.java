/*
 * Stand-in for SuperRecyclerView's grid spacing decoration (obfuscated as recycleview.e_2; the library is
 * not served by any registry): the same spacing as g(edge, horizontal, vertical).
 */
package com.superrecycleview.superlibrary.recycleview;

public class e_2 extends g {

    public e_2(int edge, int horizontal, int vertical) {
        super(edge, horizontal, vertical);
    }
}
