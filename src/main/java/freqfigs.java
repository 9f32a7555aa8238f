/*
 * Draws the frequency labels under the scope over a background image. refresh reads the span index
 * and the centre frequency, raises the centre to a per-span minimum and writes it back to
 * centrefreq. It also stores the first label frequency, x position and decimals, and paint draws
 * TICKS labels from those values.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

class freqfigs extends JPanel {
    private static final long serialVersionUID = 213L;
    private static final int[]MIN_CENTRE = { 12000, 6000, 3000, 1200, 600, 220, 120 };
    private static final int[]DECIMALS = { 0, 0, 1, 1, 2, 2, 2 };
    private static final int[]STEP = { 10000, 4000, 2000, 1000, 400, 200, 100 };
    private static final int[]SHIFT = { 0, 20, 0, 0, 20, 0, 0 };
    private static final int[]TICKS = { 6, 5, 3, 3, 5, 3, 3 };
    private static final int[]FREQ_GAP = { 4000, 2000, 2000, 1000, 200, 200, 100 };
    private static final int[]X_STEP = { 40, 40, 100, 100, 40, 100, 100 };
    private static final int COUNT = 5;
    private static final Font font = new Font( Font.SERIF, Font.PLAIN, 12 );
    private int width = 240;
    private int height = 20;
    private int textY;
    private int centre;
    private int span;
    private int freq;
    private int x;
    private int decimals;
    private String mFs;
    private Image img;
    private centrefreq cf;
    private freqspan sp;
    freqfigs( Image img, centrefreq cf, int width, int height, freqspan sp ) {
        this.img = img;
        this.cf = cf;
        this.width = width;
        this.height = height;
        this.sp = sp;
        FontMetrics fontMetrics = getFontMetrics( font );
        // Baseline that centres the font's height inside the panel.
        textY = fontMetrics.getAscent() + ( height - fontMetrics.getHeight() ) / 2;
    }
    void refresh() {
        int freqSpan = sp.getFreqSpan();
        centre = cf.getCF();
        // The minimum keeps the lowest label from going below zero. On span 0, a centre of 12000
        // minus STEP 10000 starts at 2000 half-kHz, which is drawn as 1, followed by 3, 5, 7, 9
        // and 11 MHz at x 20 to 220.
        if( centre < MIN_CENTRE[freqSpan]) centre = MIN_CENTRE[freqSpan];
        freq = centre - STEP[freqSpan];
        x = SHIFT[freqSpan] + 20;
        decimals = DECIMALS[freqSpan];
        // The field always shows two decimals, whatever the span.
        cf.setCF2( centre, 2 );
        span = freqSpan;
        repaint();
    }
    public void paint( Graphics g ) {
        g.drawImage( img, 0, 0, this );
        g.setColor( Color.black );
        g.setFont( font );
        // work on copies so that repeated repaints start from the same place
        int tickFreq = freq;
        int tickX = x;
        for( int i = 0; i < TICKS[span]; ++i ) {
            convert.centreString( g, convert.toMHz( tickFreq, decimals ), tickX, textY );
            tickFreq += FREQ_GAP[span];
            tickX += X_STEP[span];
        }
    }
}
