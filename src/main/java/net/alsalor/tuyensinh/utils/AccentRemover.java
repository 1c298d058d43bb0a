package net.alsalor.tuyensinh.utils;

import java.text.Normalizer;
import java.util.regex.Pattern;

public class AccentRemover {
    private static final Pattern MARKS = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");

    /**
     * Strips Vietnamese accents ("Đại học" -> "Dai hoc"); đ and Đ do not decompose, so they are
     * mapped by hand.
     */
    public static String removeAccent(String s) {
        String decomposed = Normalizer.normalize(s, Normalizer.Form.NFD);
        return MARKS.matcher(decomposed).replaceAll("").replace('đ', 'd').replace('Đ', 'D');
    }
}
