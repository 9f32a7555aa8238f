/**
 * Converts the loader's scan samples into scope plot points for the span index chosen in freqspan.
 * computePlots takes a sample window and a repeat factor from the three tables, then branches on
 * the file length: 1000-sample files serve spans 0 to 4, and 100-sample files serve spans 5 and 6.
 * Each plotting path writes 200 points through scope.putPlot. Any other combination clears the
 * plots and leaves getDataOK false.
 */
class ar86000 {
    /**
     * Indexed by span. For example, span 3 reads 100 samples starting at 449 and draws each one
     * twice, giving 200 points.
     */
    private static final int[] REPEATS = { 0, 5, 1, 2, 4, 2, 4 };
    private static final int[] STARTS = { 0, 249, 399, 449, 474, 0, 24 };
    private static final int[] LENGTHS = { 1000, 500, 200, 100, 50, 100, 50 };
    private int span;
    private int repeats;
    private int start;
    private int end;
    private int fileLen;
    private boolean dataOK = false;
    private scope sc;
    private loader ld;
    private msgpanel mp;
    private freqspan sp;
    ar86000( loader ld, scope sc, msgpanel mp, freqspan sp ) {
        this.ld = ld;
        this.sc = sc;
        this.mp = mp;
        this.sp = sp;
    }
    void computePlots() {
        span = sp.getFreqSpan();
        repeats = REPEATS[span];
        start = STARTS[span];
        end = start + LENGTHS[span];
        dataOK = true;
        fileLen = ld.getL();
        if( fileLen == 1000 ) bigFile();
        else if( fileLen == 100 ) smallFile();
        else {
            mp.showMsg( "L = " + fileLen
                    + ", default data file corrupt.", true );
            killPlots();
        }
    }
    private void bigFile() {
        if( span == 0 ) freqSpan10MHz();
        else if( span == 1) freqSpan05MHz();
        else if( span < 5 ) lesserSpans();
        else {
            mp.showMsg( "Loading 2kHz samples.", false );
            killPlots();
        }
    }
    private void smallFile() {
        if( span > 4 ) freqSpan200kHz();
        else {
            mp.showMsg( "Loading 10kHz samples.", false );
            killPlots();
        }
    }
    private void freqSpan10MHz() {
        int count = 0;
        int sum = 0;
        int plot = 0;
        for( int pos = start; pos < end; ++pos ) {
            // Samples carry an offset of 2. Each group of five is averaged and scaled by 8, so
            // 1000 samples give 200 points.
            sum += ld.getB( pos ) - 2;
            ++count;
            if( count == 5 ) {
                sc.putPlot( plot++, ( sum << 3 ) / 5 );
                count = 0;
                sum = 0;
            }
        }
    }
    private void freqSpan05MHz() {
        int phase = 1;
        int count = 0;
        int sum = 0;
        int plot = 0;
        for( int pos = start; pos < end; ++pos ) {
            sum += ld.getB( pos ) - 2;
            ++count;
            if( count == 3 ) {
                sc.putPlot( plot++, ( sum << 3 ) / 3 );
                count = 0;
                sum = 0;
                // Every other group steps back one sample, so it shares its last sample with the
                // next group. Five samples yield two points, and 500 samples yield 200.
                if( phase != 0 ) --pos;
                phase = phase == 0 ? 1 : 0;
            }
        }
    }
    private void lesserSpans() {
        int plot = 0;
        for( int pos = start; pos < end; ++pos ) {
            int value = ld.getB( pos ) - 2;
            for( int rep = 0; rep < repeats; ++rep ) {
                sc.putPlot( plot++, value << 3 );
            }
        }
    }
    private void freqSpan200kHz() {
        int plot = 0;
        for( int pos = start; pos < end; ++pos ) {
            int value = ld.getB( pos ) - 2;
            for( int rep = 0; rep < repeats; ++rep ) {
                sc.putPlot( plot++, value << 3 );
            }
        }
    }
    void tuneTo( int freq ) {
    }
    void mute() {
    }
    void setPeakHold( boolean peakHold ) {
    }
    /**
     * Clears the scope and marks the data unusable, so getDataOK reports false until the next
     * successful computePlots.
     */
    private void killPlots() {
        sc.killPlots();
        dataOK = false;
    }
    boolean getDataOK() {
        return dataOK;
    }
}
