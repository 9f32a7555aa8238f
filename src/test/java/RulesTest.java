/*
 * Covers the rules the jobs rely on. It checks data files of the wrong length, missing images and
 * data from the jar or a server, the plot arithmetic for both 1000- and 100-sample files, the
 * centre field's range limits and convert.toMHz formatting. The first two tests build modified
 * sources through startJar or serve, where a null entry in the map removes that file.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

/** The rules and error paths that the jobs rest on. */
class RulesTest extends Harness {
    @Test void dataFileOfAnotherLengthDrawsNoTraceAndAMissingImageGoesOn() throws Exception {
        Map<String, byte[]> changed = new HashMap<>();
        changed.put( "map1.png", null );
        // 500 zero bytes, half the expected 1000 samples.
        changed.put( "bs.dat", new byte[500] );
        Object[] b = new Object[1];
        // Starting inside printed captures what the constructor prints, and the array carries the
        // bs out of the lambda.
        String out = printed( () -> b[0] = startJar( changed ) );
        assertTrue( out.startsWith( "Couldn't load map1.png from jar file." ), out );
        List<String> seen = await( "Scanned: " );
        assertTrue( seen.contains( "L = 500, default data file corrupt." ), seen::toString );
        // dataOK is reached through the private ld and rx fields.
        assertEquals( false, get( get( get( b[0], "ld" ), "rx" ), "dataOK" ) );
    }

    @Test void missingImagesGoOnAndMissingDataFails() throws Exception {
        Map<String, byte[]> missing = new HashMap<>();
        // The server answers 404 for every one of these names.
        for( String image : new String[] { "map1.png", "map2.png", "map3.png", "bs.dat" } ) missing.put( image, null );
        HttpServer server = serve( missing );
        try {
            bs[] b = new bs[1];
            String out = printed( () -> b[0] = start( 2, url( server ) ) );
            assertTrue( out.startsWith( "Couldn't load map1.png from remote server." ), out );
            List<String> seen = await( "fileConnect() java.io.FileNotFoundException" );
            // The failure is shown in red, and no scan time is ever reported.
            assertEquals( true, get( get( b[0], "mp" ), "RedMsg" ) );
            assertFalse( seen.stream().anyMatch( m -> m.startsWith( "Scanned: " ) ), seen::toString );
        } finally {
            server.stop( 0 );
        }
    }

    @Test void spansPlotFromBothFileLengths() throws Exception {
        bs b = loaded( 1, "" );
        byte[] d = data( "bs.dat" );
        act( () -> combo( b, SPAN ).setSelectedIndex( 1 ) );            // 5 MHz: 2 plots from every 5 samples
        int[] p = plots( b );
        for( int j = 0; j < 100; ++j ) {
            int i = 249 + 5 * j;
            // Pair j starts at sample i = 249 + 5j. Both plots share sample i + 2, each averages
            // three samples (minus 2 each, so minus 6, times 8, divided by 3), and j from 0 to 99
            // covers samples 249 to 748.
            assertEquals( ( ( d[i] + d[i + 1] + d[i + 2] - 6 ) << 3 ) / 3, p[2 * j], "plot " + 2 * j );
            assertEquals( ( ( d[i + 2] + d[i + 3] + d[i + 4] - 6 ) << 3 ) / 3, p[2 * j + 1], "plot " + ( 2 * j + 1 ) );
        }
        act( () -> combo( b, TYPE ).setSelectedIndex( 2 ) );           // Amateur
        act( () -> combo( b, BAND ).setSelectedIndex( 1 ) );           // Top Band: 100 samples at 100 kHz
        await( "Scanned: " );
        byte[] small = data( "ham01.dat" );
        p = plots( b );
        // Top Band's 100-sample file fills four plots per sample, using samples 24 to 73.
        for( int k = 0; k < 200; ++k ) assertEquals( level( small, 24 + k / 4 ), p[k], "plot " + k );
        act( () -> combo( b, SPAN ).setSelectedIndex( 0 ) );           // 10 MHz: not in a 100-sample file
        await( "Loading 10kHz samples." );
        assertArrayEquals( new int[200], plots( b ) );
    }

    @Test void centreFieldRejects() throws Exception {
        bs b = loaded( 1, "" );
        JTextField field = all( b, JTextField.class ).get( 0 );
        // 0.10 and 2040 are refused while 0.11 and 2039.99 get through to the data check, so each
        // limit falls inside one of these gaps.
        String[][] cases = { { "abc", "Invalid centre frequency!" }, { "0.10", "Frequency out of range!" },
                { "0.11", "Please update bandscope data." }, { "2040", "Frequency out of range!" },
                { "2039.99", "Please update bandscope data." } };
        for( String[] c : cases ) {
            act( () -> {
                field.setText( c[0] );
                button( b, "Enter" ).doClick();
            } );
            List<String> seen = await( c[1] );
            // The expected text must be the latest message after each Enter, not just any message
            // seen.
            assertEquals( c[1], seen.get( seen.size() - 1 ), c[0] );
        }
    }

    @Test void toMHzBelowAndAboveOneMHz() {
        // The argument counts half-kHz steps printed to 4 decimals: 1999 is 999.5 kHz, shown as
        // 0.9995, and 28401 is 14200.5 kHz, shown as 14.2005.
        assertEquals( "0.9995", convert.toMHz( 1999, 4 ) );
        assertEquals( "1.0000", convert.toMHz( 2000, 4 ) );
        assertEquals( "14.2005", convert.toMHz( 28401, 4 ) );
    }
}
