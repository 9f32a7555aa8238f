import java.awt.Component;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;

import com.sun.net.httpserver.HttpServer;

/**
 * Builds bs as bandscope does, headless, and reads back what a user would see. Every message the
 * watched msgpanel shows is recorded in order as it asks to be repainted.
 */
class Harness {
    static final int SPAN = 0, TYPE = 1, BAND = 2, UPDATE = 3;    // bs's combo boxes, in the order added
    static final long MODIFIED = 1796126400L;                     // the test server's Last-Modified, in seconds
    private static final List<String> shown = new ArrayList<>();
    private static volatile Object watched;

    static {
        RepaintManager.setCurrentManager( new RepaintManager() {
            @Override public void addDirtyRegion( JComponent c, int x, int y, int w, int h ) {
                if( c == watched ) synchronized( shown ) { shown.add( (String) get( c, "msg" ) ); }
                super.addDirtyRegion( c, x, y, w, h );
            }
        } );
    }

    static bs start( int ls, String cb ) throws Exception {
        bs[] b = new bs[1];
        onEdt( () -> b[0] = new bs( 549, 320, ls, cb ) );
        return watch( b[0] );
    }

    static <T> T watch( T b ) {
        synchronized( shown ) { shown.clear(); }
        watched = get( b, "mp" );
        return b;
    }

    /**
     * Starts bs reading from the jar (-j), its classes and resources loaded from a copy of the built
     * ones with the files in changed replaced; a null one is missing.
     */
    static Object startJar( Map<String, byte[]> changed ) throws Exception {
        Path dir = Files.createTempDirectory( "jar" );
        try( java.util.stream.Stream<Path> built = Files.list( Path.of( "." ) ) ) {
            for( Path p : (Iterable<Path>) built::iterator ) Files.copy( p, dir.resolve( p.getFileName() ) );
        }
        for( Map.Entry<String, byte[]> e : changed.entrySet() ) {
            if( e.getValue() == null ) Files.delete( dir.resolve( e.getKey() ) );
            else Files.write( dir.resolve( e.getKey() ), e.getValue() );
        }
        ClassLoader jar = new java.net.URLClassLoader( new java.net.URL[] { dir.toUri().toURL() },
                ClassLoader.getPlatformClassLoader() );
        java.lang.reflect.Constructor<?> make = jar.loadClass( "bs" )
                .getDeclaredConstructor( int.class, int.class, int.class, String.class );
        make.setAccessible( true );
        Object[] b = new Object[1];
        onEdt( () -> {
            try {
                b[0] = make.newInstance( 549, 320, 1, "" );
            } catch( ReflectiveOperationException e ) {
                throw new AssertionError( e );
            }
        } );
        return watch( b[0] );
    }

    /** Starts bs and waits for its first scan data. */
    static bs loaded( int ls, String cb ) throws Exception {
        bs b = start( ls, cb );
        await( "Scanned: " );
        return b;
    }

    /** Runs a user's action on the event thread, recording the messages from then on. */
    static void act( Runnable action ) throws Exception {
        synchronized( shown ) { shown.clear(); }
        onEdt( action );
    }

    /** Waits for a message starting with prefix, then for the event thread, and returns the messages seen. */
    static List<String> await( String prefix ) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while( System.currentTimeMillis() < end ) {
            List<String> seen;
            synchronized( shown ) { seen = new ArrayList<>( shown ); }
            if( seen.stream().anyMatch( m -> m != null && m.startsWith( prefix ) ) ) {
                onEdt( () -> {} );
                return seen;
            }
            Thread.sleep( 20 );
        }
        throw new AssertionError( "no \"" + prefix + "\" among " + shown );
    }

    interface Step { void run() throws Exception; }

    /** What a step prints on stdout. */
    static String printed( Step step ) throws Exception {
        java.io.PrintStream out = System.out;
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        System.setOut( new java.io.PrintStream( bytes, true ) );
        try {
            step.run();
        } finally {
            System.setOut( out );
        }
        return bytes.toString();
    }

    static void onEdt( Runnable r ) throws Exception {
        SwingUtilities.invokeAndWait( r );
    }

    static Object get( Object o, String name ) {
        try {
            Field f = o.getClass().getDeclaredField( name );
            f.setAccessible( true );
            return f.get( o );
        } catch( ReflectiveOperationException e ) {
            throw new AssertionError( e );
        }
    }

    static <T> List<T> all( bs b, Class<T> type ) {
        List<T> out = new ArrayList<>();
        for( Component c : b.getComponents() ) if( type.isInstance( c ) ) out.add( type.cast( c ) );
        return out;
    }

    static JComboBox<?> combo( bs b, int which ) {
        return all( b, JComboBox.class ).get( which );
    }

    static JButton button( bs b, String text ) {
        return all( b, JButton.class ).stream().filter( x -> x.getText().equals( text ) ).findFirst().get();
    }

    static JLabel label( bs b, String end ) {
        return all( b, JLabel.class ).stream().filter( l -> l.getText().endsWith( end ) ).findFirst().get();
    }

    static int[] plots( bs b ) {
        return (int[]) get( all( b, scope.class ).get( 0 ), "Plots" );
    }

    static void mouse( bs b, int id, int x ) throws Exception {
        scope sc = all( b, scope.class ).get( 0 );
        onEdt( () -> sc.dispatchEvent( new MouseEvent( sc, id, 0L, 0, x, 40, 1, false ) ) );
    }

    /** A shipped data file, read from the working folder (the built resources). */
    static byte[] data( String name ) throws Exception {
        return Files.readAllBytes( Path.of( name ) );
    }

    /** The plot of one sample as ar86000 scales it. */
    static int level( byte[] d, int i ) {
        return ( d[i] - 2 ) << 3;
    }

    /** Serves the built resources on 127.0.0.1, with the files in changed replaced; a null one is missing. */
    static HttpServer serve( Map<String, byte[]> changed ) throws Exception {
        HttpServer server = HttpServer.create( new InetSocketAddress( "127.0.0.1", 0 ), 0 );
        server.createContext( "/", ex -> {
            String name = ex.getRequestURI().getPath().substring( 1 );
            Path path = Path.of( name );
            byte[] body = changed.containsKey( name ) ? changed.get( name )
                    : Files.isRegularFile( path ) ? Files.readAllBytes( path ) : null;
            if( body == null ) ex.sendResponseHeaders( 404, -1 );
            else {
                ex.getResponseHeaders().add( "Last-Modified", java.time.format.DateTimeFormatter.RFC_1123_DATE_TIME
                        .format( java.time.Instant.ofEpochSecond( MODIFIED ).atZone( java.time.ZoneOffset.UTC ) ) );
                ex.sendResponseHeaders( 200, body.length );
                ex.getResponseBody().write( body );
            }
            ex.close();
        } );
        server.start();
        return server;
    }

    static String url( HttpServer server ) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }
}
