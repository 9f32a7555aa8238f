/*
 * Lays out every control with absolute bounds and runs startup in two phases. The constructor
 * creates the message panel, frequency controls, meter and labels, then starts a thread that polls
 * about once a second. When the image loader reports its images ready, the thread runs init2 on
 * the Swing event thread. init2 builds the image-based scope, frequency figures and map, creates
 * the loader and ar86000, wires them into the other objects and loads data. After that, the panel
 * repaints once, when scan data first arrives.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class bs extends JPanel implements Runnable {
    private static final long serialVersionUID = 207L;
    private static final int AW = 545;
    private static final int AH = 295;
    private static final int GL = 130;
    private static final int GT = 84;
    private static final int GB = 180;
    private static final int GW = 200;
    private static final int GH = 96;
    private static final int SX = 50;
    private int XE = 549;
    private int YE = 320;
    private int ls = 0;
    private boolean Init2started = false;
    private boolean Init2finished = false;
    private boolean FTT = true;
    private static final Color bg = new Color( 244, 244, 244 );
    private static final Font font1 = new Font( Font.SERIF, Font.BOLD, 14 );
    private static final Font font2 = new Font( Font.SERIF, Font.PLAIN, 12 );
    private long period = 1000L;
    private long nextRun;
    private long Pn = 505949278L;
    /**
     * Static images handed to worldmap, scope and freqfigs in init2. init2 runs only after imgldr
     * reports its images loaded.
     */
    static BufferedImage IMG1 = null;
    static BufferedImage IMG2 = null;
    static BufferedImage IMG3 = null;
    private String cb;
    private Thread TH;
    private msgpanel mp;
    private centrefreq cf;
    private updown updn;
    private freqspan sp;
    private peakhold ph;
    private bands bd;
    private update updt;
    private imgldr il;
    private loader ld;
    private smeter sm;
    private mousefreq mf;
    private listeningon lo;
    private worldmap wm;
    public bs( int width, int height, int ls, String cb ) {
        XE = width;
        YE = height;
        this.ls = ls;
        this.cb = cb;
        setBounds( 0, 0, width, height );
        setLayout( null );
        setFont( font1 );
        final int msgW = 355;
        final int msgH = 24;
        mp = new msgpanel( bg, font2, msgW, msgH );
        add( mp );
        mp.setBounds( 10, AH-35, msgW, msgH );
        // These three objects need a bit of help from each other
        sp = new freqspan( this, GL, GB, 30 );
        cf = new centrefreq( this, GL, bg, font2, mp, sp );
        bd = new bands( this, cf, sp );
        // centrefreq and bands each need the other, and freqspan needs bands, so bands is attached
        // through setters once all three exist.
        cf.setBands( bd );
        sp.setBands( bd );
        updt = new update( this, mp );
        updn = new updown( this );
        ph = new peakhold( this, font2 );
        sm = new smeter( bg, GH );
        add( sm );
        sm.setBounds( SX, GT, 20, GH );
        final int mouseW = 140;
        final int mouseH = 24;
        mf = new mousefreq( this, bg, font2, sp, cf, sm, mouseW, mouseH );
        add( mf );
        mf.setBounds( 10, 10, mouseW, mouseH );
        final int lisW = 220;
        final int lisH = 24;
        lo = new listeningon( bg, font2, mf, lisW, lisH );
        add( lo );
        lo.setBounds( 160, 10, lisW, lisH );
        // listeningon is created after bands, centrefreq, updown and freqspan, so it is handed to
        // them afterwards.
        bd.setLo( lo );
        cf.setLo( lo );
        updn.setLo( lo );
        sp.setLo( lo );
        il = new imgldr( this, mp, ls, cb );
        TH = new Thread( this );
        TH.start();
    }
    private void scheduleInit2() {
        Init2started = true;
        try {
            // invokeAndWait blocks the polling thread until init2 finishes. Init2started prevents
            // a second scheduling if init2 throws.
            SwingUtilities.invokeAndWait( new Runnable() {
                public void run() {
                    init2();
                }
            } );
        } catch( Exception e ) {
            System.out.println( "createGUI phase 2 didn't successfully complete" );
        }
    }
    private void init2() {
        scope lscope = new scope( IMG2, sp, bd, cf, mf, lo, GW, GH );
        add( lscope );
        lscope.setBounds( GL, GT, GW, GH );
        cf.setScope( lscope );
        mf.setScope( lscope );
        lo.setScope( lscope );
        sp.setScope( lscope );
        final int figW = 240;
        final int figH = 20;
        freqfigs lfreqfigs = new freqfigs( IMG3, cf, figW, figH, sp );
        add( lfreqfigs );
        lfreqfigs.setBounds( 110, 192, figW, figH );
        cf.setFreqFigs( lfreqfigs );
        sp.setFreqFigs( lfreqfigs );
        // The loader needs help from most of the other objects
        ld = new loader( this, mp, lscope, lfreqfigs, updt, ls, cb, bd );
        updt.setLd( ld );
        bd.setLd( ld );
        lscope.setLd( ld );
        ar86000 lar = new ar86000( ld, lscope, mp, sp );
        cf.setAR86000( lar );
        ph.setAR86000( lar );
        sp.setAR86000( lar );
        ld.setAR86000( lar );
        lscope.setAR86000( lar );
        lo.setAR86000( lar );
        // The map is added last. With no layout manager, Swing paints later children beneath
        // earlier ones, so this full-size map sits behind the other controls.
        wm = new worldmap( IMG1, GL, GB, GT, GW, SX );
        add( wm );
        wm.setBounds( 0, 0, AW, AH );
        // Loads data with band type 0 and band 0, the same indices that bands treats as None.
        ld.load( 0, 0 );
        Init2finished = true;
    }
    public void run() {
        while( TH.isAlive() ) {
            runLoop();
            // On the first pass nextRun is 0, so the wait is clamped to 50 ms. Later waits are
            // about the period minus the time runLoop took, and never below 50 ms.
            long sleep = nextRun - System.currentTimeMillis();
            if( sleep < 50L ) sleep = 50L;
            try {
                Thread.sleep( sleep );
            } catch( InterruptedException ze ) {}
            nextRun = System.currentTimeMillis() + period;
        }
    }
    private void runLoop() {
        // do nothing while images are being loaded.
        if( il.awaitingImages() ) return;
        if( ! il.imagesLoaded() ) return;
        if( ! Init2finished ) {
            if( ! Init2started ) scheduleInit2();
            return;
        }
        // FTT limits this to a single repaint, the first time scan data is present.
        if( ld.scanDataLoaded() && FTT ) {
            repaint();
            FTT = false;
        }
    }
}
