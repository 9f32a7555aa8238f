/*
 * Validates the command-line arguments, then builds the main window on the Swing event thread and
 * places a bs panel in it. The load source index ls and the base address cb are static; argsValid
 * sets them before the window passes them to bs.
 */
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class bandscope extends JFrame {
    private static final long serialVersionUID = 207L;
    private int XE = 549;
    private int YE = 320;
    private static String[] SW = { "-f", "-j", "-s" };
    private static int[] LS = { 0, 1, 2 };
    private static int ls = 1;
    private static String cb = "http://localhost/software/java_progs/bandscope/";
    private bs panel;
    public bandscope() {
        super( "HF Bandscope Controller" );
        setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );
        setPreferredSize( new Dimension( XE, YE ) );
        setBounds( 0, 0, XE, YE );
        setBackground( Color.black );
        panel = new bs( XE, YE, ls, cb );
        getContentPane().add( panel );
        pack();
        setVisible( true );
    }
    public static void main( String[]args ) {
        if( argsValid( args ) ) {
            try {
                // invokeAndWait blocks until the frame is built and wraps any constructor
                // exception, which is why the cause is printed as well.
                SwingUtilities.invokeAndWait( new Runnable() {
                    public void run() {
                        new bandscope();
                    }
                } );
            } catch( Exception e ) {
                System.out.println( "Couldn't create Swing GUI." );
                System.out.println( "There's probably an error in the constructor" );
                System.out.println( "code of one of this class's child classes." );
                System.out.println( e );
                System.out.println( e.getCause() );
            }
        }
    }
    private static boolean argsValid( String[] args ) {
        boolean result = false;
        int length = args.length;
        // With no arguments, the defaults stay, including load source 1.
        if( length == 0 ) result = true;
        else {
            String s = args[0];
            // A first argument that contains help prints the usage text and returns false, so no
            // window opens.
            if( s.indexOf( "help" ) != -1 ) {
                System.out.println( "This program accepts command line arguments to" );
                System.out.println( "say from where it should load its data files:" );
                System.out.println( "-f = load files from local directory." );
                System.out.println( "-j = load files from this app's jar file." );
                System.out.println( "-s = load files from a specified server." );
                System.out.println( "A URL may be entered after the -s switch." );
                System.out.println( "If no URL is given, a default URL is used." );
            } else {
                // An unknown switch leaves ls unchanged but does not reject the arguments.
                for( int i=0; i<3; ++i )
                    if( s.equals( SW[i] ) ) {
                        ls = i;
                        break;
                    }
                if( length < 2 ) result = true;
                else {
                    cb = args[1];
                    if( cb.startsWith( "http://" ) ) result = true;
                    else System.out.println( "URL has absent or invalid protocol." );
                }
            }
        }
        return result;
    }
}
