import java.awt.Graphics;

class convert {
    static void centreString( Graphics g, String s, int x, int y ) {
        // x is the centre of the text, found by subtracting half the string width.
        g.drawString( s, x - ( g.getFontMetrics().stringWidth( s ) >> 1 ), y );
    }
    static void rightString( Graphics g, String s, int x, int y ) {
        g.drawString( s, x - g.getFontMetrics().stringWidth( s ), y );
    }
    /**
     * value is in half-kHz units and decimals runs 0 to 4. For example, 186000 becomes "930000",
     * then "93.0000", trimmed to "93" for 0 decimals. Values under 2000 get leading zeros, so 500
     * gives "0.2500".
     */
    static String toMHz( int value, int decimals ) {
        final int[]trim = { 5, 3, 2, 1, 0 };
        String half = "0";
        if( ( value & 1 ) > 0 ) half = "5";
        String digits = "" + ( value >> 1 ) + half;
        while( digits.length() < 5 ) digits = "0" + digits;
        int length = digits.length();
        String result = "?????";
        if( length >= 5 ) {
            int point = length - 4;
            String text = digits.substring( 0, point ) + "." +
                    digits.substring( point, length );
            result = text.substring( 0, text.length() - trim[decimals] );
        }
        return result;
    }
}
