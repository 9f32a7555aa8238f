/*
 * Each test drives one user job through bs without a screen: it builds a fresh bs with the
 * Harness, waits for the first "Scanned: " message, acts on the event thread, then compares the
 * scope's plots, labels, fields and private fields with values worked out from the shipped data
 * files. The messages come from msgpanel repaints and are cleared by each start and act, so await
 * only sees what followed the last step. Every server-backed test stops its server in finally.
 */
import static java.awt.event.MouseEvent.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

/** One test for each job of shared/JOBS.md, through bs as bandscope joins it. */
class JobsTest extends Harness {
    /** The 10 MHz trace: each plot averages five samples. */
    static int[] tenMHz( byte[] d ) {
        // Builds 200 expected plots from samples 0 to 999, five samples per plot, so d must hold
        // at least 1000 bytes.
        int[] p = new int[200];
        for( int k = 0; k < 200; ++k ) {
            int sum = 0;
            for( int i = 5 * k; i < 5 * k + 5; ++i ) sum += d[i] - 2;
            // Each sample counts from 2. The sum is shifted by 3 (times 8) before the divide, so
            // eighths survive: a sum of 11 gives 88/5 = 17, where (11/5)<<3 would give 16.
            p[k] = ( sum << 3 ) / 5;
        }
        return p;
    }

    @Test void usageText() throws Exception {
        // Captures everything main prints for --help, so the test can check both the usage line
        // and the absence of a start-up failure.
        String out = printed( () -> bandscope.main( new String[] { "--help" } ) );
        assertTrue( out.contains( "-s = load files from a specified server." ), out );
        assertFalse( out.contains( "Couldn't create" ), out );
    }

    @Test void badServerUrl() throws Exception {
        // The trimmed output must equal this one line, so an ftp URL is refused and nothing else
        // is printed.
        String out = printed( () -> bandscope.main( new String[] { "-s", "ftp://127.0.0.1/" } ) );
        assertEquals( "URL has absent or invalid protocol.", out.trim() );
    }

    @Test void startFromTheJar() throws Exception {
        // ls 1 is the same jar source that startJar passes.
        bs b = start( 1, "" );
        List<String> seen = await( "Scanned: " );
        assertTrue( seen.contains( "Loading default scan data." ), seen::toString );
        assertEquals( 545, bs.IMG1.getWidth() );
        assertEquals( 200, bs.IMG2.getWidth() );
        assertEquals( 240, bs.IMG3.getWidth() );
        assertArrayEquals( tenMHz( data( "bs.dat" ) ), plots( b ) );
        // Paints a new panel into a throwaway image on this thread, proving a paint with no
        // message yet set does not throw.
        new msgpanel( Color.white, b.getFont(), 100, 20 )                  // painted before any message
                .paint( new BufferedImage( 100, 20, BufferedImage.TYPE_INT_RGB ).getGraphics() );
        // freq counts half-kHz steps: 176000 / 2 = 88000 kHz.
        assertEquals( 176000, get( all( b, freqfigs.class ).get( 0 ), "freq" ) );     // first tick 88 MHz
        assertEquals( "50 kHz/pixel", label( b, "pixel" ).getText() );
        assertEquals( "Over a month old", label( b, " old" ).getText() );
    }

    @Test void startFromTheCurrentFolder() throws Exception {
        // ls 0 loads from the working folder, which holds the built resources.
        bs b = loaded( 0, "" );
        assertEquals( 295, bs.IMG1.getHeight() );
        assertArrayEquals( tenMHz( data( "bs.dat" ) ), plots( b ) );
    }

    @Test void startFromAWebServer() throws Exception {
        HttpServer server = serve( Map.of() );
        try {
            bs b = start( 2, url( server ) );
            List<String> seen = await( "Scanned: " );
            // The scan time comes from the server's Last-Modified header: MODIFIED seconds times
            // 1000 gives the Date in milliseconds, printed by Date.toString in the local zone.
            assertTrue( seen.contains( "Scanned: " + new Date( MODIFIED * 1000 ) ), seen::toString );
            assertEquals( 96, bs.IMG2.getHeight() );
            assertArrayEquals( tenMHz( data( "bs.dat" ) ), plots( b ) );
        } finally {
            server.stop( 0 );
        }
    }

    @Test void bandChoice() throws Exception {
        bs b = loaded( 1, "" );
        act( () -> combo( b, TYPE ).setSelectedIndex( 2 ) );          // Amateur
        act( () -> combo( b, BAND ).setSelectedIndex( 5 ) );          // 20 metre
        List<String> seen = await( "Scanned: " );
        assertTrue( seen.contains( "Loading 20 metre scan data." ), seen::toString );
        // Each 20 metre sample fills four plots, so 200 plots cover 50 samples.
        assertEquals( "2\u00BD kHz/pixel", label( b, "pixel" ).getText() );
        assertEquals( "14.20", all( b, JTextField.class ).get( 0 ).getText() );
        assertEquals( true, get( all( b, scope.class ).get( 0 ), "inBand" ) );
        byte[] d = data( "ham05.dat" );
        int[] p = plots( b );
        // k/4 is integer division: plots 0 to 3 show sample 474, and plots 196 to 199 show sample
        // 523.
        for( int k = 0; k < 200; ++k ) assertEquals( level( d, 474 + k / 4 ), p[k], "plot " + k );
        act( () -> combo( b, TYPE ).setSelectedIndex( 1 ) );          // Broadcast
        act( () -> combo( b, BAND ).setSelectedIndex( 1 ) );          // Long Wave, centred below 1 MHz
        seen = await( "Scanned: " );
        // A centre of 0.25 MHz, below 1 MHz, must still be accepted.
        assertFalse( seen.contains( "Invalid centre frequency!" ), seen::toString );
        assertEquals( "0.25", all( b, JTextField.class ).get( 0 ).getText() );
    }

    @Test void centreFrequency() throws Exception {
        bs b = loaded( 1, "" );
        JTextField field = all( b, JTextField.class ).get( 0 );
        act( () -> combo( b, TYPE ).setSelectedIndex( 1 ) );
        // postActionEvent acts like Enter in the field. With Broadcast chosen, the 14.2 MHz centre
        // has no data, so a message asks for an update.
        act( () -> {
            field.setText( "14.2" );
            field.postActionEvent();
        } );
        assertEquals( "Please update bandscope data.", await( "Please" ).get( 0 ) );
        // The type combo falls back to index 0, and the trace is cleared to all zeros.
        assertEquals( 0, combo( b, TYPE ).getSelectedIndex() );
        assertArrayEquals( new int[200], plots( b ) );
        // With a 10 MHz span centred at 14.2 MHz, the first tick is 14.2 - 5 = 9.2 MHz, which is
        // 18400 half-kHz steps.
        assertEquals( 18400, get( all( b, freqfigs.class ).get( 0 ), "freq" ) );      // first tick 9.2 MHz
    }

    @Test void spanChoice() throws Exception {
        bs b = loaded( 1, "" );
        byte[] d = data( "bs.dat" );
        act( () -> combo( b, SPAN ).setSelectedIndex( 2 ) );          // 2 MHz
        assertEquals( "10 kHz/pixel", label( b, "pixel" ).getText() );
        int[] p = plots( b );
        // At 2 MHz each plot is one sample, reading samples 399 to 598 of bs.dat.
        for( int k = 0; k < 200; ++k ) assertEquals( level( d, 399 + k ), p[k], "plot " + k );
        // At 200 kHz a pixel is finer than the file's samples, so bs asks for 2 kHz data and the
        // trace stays flat.
        act( () -> combo( b, SPAN ).setSelectedIndex( 5 ) );          // 200 kHz: not in a 1000-sample file
        await( "Loading 2kHz samples." );
        assertArrayEquals( new int[200], plots( b ) );
    }

    @Test void cursorReadoutAndSMeter() throws Exception {
        bs b = loaded( 1, "" );
        mousefreq mf = all( b, mousefreq.class ).get( 0 );
        smeter sm = all( b, smeter.class ).get( 0 );
        // The enter event comes before the move. At 10 MHz the screen starts at 88 MHz at 50 kHz
        // per pixel, so x = 120 gives 88 + 120 × 0.05 = 94.0 MHz.
        mouse( b, MOUSE_ENTERED, 120 );
        mouse( b, MOUSE_MOVED, 120 );
        assertEquals( "94.0000 MHz", get( mf, "mFs" ) );
        // The S-meter shows the plot level under the cursor and drops to 0 on exit.
        assertEquals( plots( b )[120], get( sm, "sig" ) );
        mouse( b, MOUSE_EXITED, 120 );
        assertEquals( "-------------- MHz", get( mf, "mFs" ) );
        assertEquals( 0, get( sm, "sig" ) );
    }

    @Test void listenOnAFrequency() throws Exception {
        bs b = loaded( 1, "" );
        listeningon lo = all( b, listeningon.class ).get( 0 );
        scope sc = all( b, scope.class ).get( 0 );
        mouse( b, MOUSE_ENTERED, 150 );
        // A click starts listening: 88 + 150 × 0.05 = 95.5 MHz. hS holds the clicked plot and rS
        // its level.
        mouse( b, MOUSE_CLICKED, 150 );
        assertTrue( lo.getReceiving() );
        assertEquals( "95.5000 MHz", get( lo, "rFs" ) );
        assertEquals( 150, get( sc, "hS" ) );
        assertEquals( plots( b )[150], get( sc, "rS" ) );
    }

    @Test void stepTheListeningFrequency() throws Exception {
        bs b = loaded( 1, "" );
        listeningon lo = all( b, listeningon.class ).get( 0 );
        scope sc = all( b, scope.class ).get( 0 );
        JButton up = button( b, "+" ), down = button( b, "-" );
        mouse( b, MOUSE_ENTERED, 199 );
        mouse( b, MOUSE_CLICKED, 199 );
        // Plot 199 is the last one, so + leaves hS unchanged.
        act( up::doClick );                                            // past the right edge: nothing moves
        assertEquals( 199, get( sc, "hS" ) );
        act( down::doClick );
        act( down::doClick );
        assertEquals( 198, get( sc, "hS" ) );
        // 88 + 198 × 0.05 = 97.9 MHz.
        assertEquals( "97.9000 MHz", get( lo, "rFs" ) );
        mouse( b, MOUSE_CLICKED, 0 );
        act( down::doClick );                                          // past the left edge
        assertEquals( 0, get( sc, "hS" ) );
        act( up::doClick );
        act( up::doClick );
        assertEquals( 1, get( sc, "hS" ) );
    }

    @Test void updateNow() throws Exception {
        bs b = loaded( 1, "" );
        JLabel age = label( b, " old" );
        // Blanks the age label, so the check after the update proves the reload sets it again.
        act( () -> age.setText( "" ) );
        act( () -> button( b, "Update Now" ).doClick() );
        List<String> seen = await( "Scanned: " );
        // The failed RX port fetch is the first message, and default data then loads in its place.
        assertEquals( "RX port server currently unavailable.", seen.get( 0 ) );
        assertTrue( seen.contains( "Loading default scan data." ), seen::toString );
        assertEquals( "Over a month old", age.getText() );
    }

    @Test void updateInterval() throws Exception {
        bs b = loaded( 1, "" );
        // Picking a new entry in the update combo is reported with a message.
        act( () -> combo( b, UPDATE ).setSelectedIndex( 2 ) );
        assertEquals( "new update frequency selected", await( "new update" ).get( 0 ) );
    }
}
