// Stand-in for TextDrawable's ColorGenerator, which no registry here serves: only the members this
// app calls. It picks colours at random from a fixed list.
package com.amulyakhare.textdrawable.util;

import java.util.Random;

public class ColorGenerator {

    /** A fixed list of material-design colours (ARGB). */
    public static final ColorGenerator MATERIAL = new ColorGenerator(new int[] {
            0xffe57373, // red
            0xfff06292, // pink
            0xffba68c8, // purple
            0xff9575cd, // deep purple
            0xff7986cb, // indigo
            0xff64b5f6, // blue
            0xff4fc3f7, // light blue
            0xff4dd0e1, // cyan
            0xff4db6ac, // teal
            0xff81c784, // green
            0xffaed581, // light green
            0xffff8a65, // deep orange
            0xffd4e157, // lime
            0xffffd54f, // amber
            0xffffb74d, // orange
            0xffa1887f, // brown
            0xff90a4ae  // blue grey
    });

    private final int[] colors;
    private final Random random = new Random();

    private ColorGenerator(int[] colors) {
        this.colors = colors.clone();
    }

    public int getRandomColor() {
        synchronized (random) {
            return colors[random.nextInt(colors.length)];
        }
    }
}
