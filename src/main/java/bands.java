/*
 * Builds the two band combo boxes and turns a band choice into a new span, centre frequency and
 * data load. Choosing a type refills the band list from the matching bandNames row. Choosing a
 * band while both lists are past None calls freqspan, centrefreq and the loader, in that order.
 * The combo indices sBT and sB count None as 0, while sbt and sb are the same values minus one,
 * for zero-based tables. setLo and setLd must be called before the user makes a choice.
 */
import javax.swing.JComboBox;
import javax.swing.JLabel;

class bands {
    private static final int X = 395;
    private static final int Y = 69;
    private static final int W = 140;
    private static final int H = 30;
    private static final int h = 15;
    /**
     * Each row starts with None, so a column matches the Bands combo index directly. The row is
     * chosen by the band type index minus one.
     */
    private static final String[][]bandNames = { {"None",
                    "Long Wave","Medium Wave",
                    "120 metre","90 metre","75 metre","60 metre",
                    "49 metre","39 metre","31 metre","25 metre",
                    "22 metre","19 metre","16 metre","13 metre",
                    "11 metre","FM (Low half)","FM (High half)"},
            { "None",
                    "Top Band","80 metre","40 metre",
                    "30 metre","20 metre","17 metre","15 metre",
                    "12 metre","10 metre","6 metre",
                    "4 metre","2 metre","70 cm","23 cm"},
            { "None",
                    "LF Navigation","3 Meg","3½ Meg","4½ Meg",
                    "5½ Meg","6½ Meg","9 Meg","10 Meg","11 Meg",
                    "13 Meg","15 Meg","18 Meg","22 Meg","23 Meg",
                    "VHF Civil (Lower Half)","VHF Civil (Upper Half)"},
            { "None",
                    "2-3 Meg","6½ Meg","8½ Meg","12-13 Meg",
                    "18.8 Meg","19.7 Meg","22-23 Meg",
                    "25 Meg","Marine VHF" } };
    private int sBT = 0;
    private int sbt = 0;
    private int sB = 0;
    private int sb = 0;
    private centrefreq cf;
    private freqspan sp;
    private listeningon lo;
    private loader ld;
    private JComboBox<String> BandTypes;
    private JComboBox<String> Bands;
    bands( bs lbs, centrefreq cf, freqspan sp ) {
        this.cf = cf;
        this.sp = sp;
        int y = Y;
        JLabel label = new JLabel( "Select Band Type" );
        lbs.add( label );
        label.setBounds( X, y, W, h );
        // A label takes h plus a 3-pixel gap, and a combo box takes H plus 9, before the next
        // control.
        y += h+3;
        BandTypes = new JComboBox<String>();
        BandTypes.addItem( "None" );
        BandTypes.addItem( "Broadcast" );
        BandTypes.addItem( "Amateur" );
        BandTypes.addItem( "Aircraft" );
        BandTypes.addItem( "Marine" );
        lbs.add( BandTypes );
        BandTypes.setBounds( X, y, W, H );
        BandTypes.addItemListener( new bdchl( bdchl.BANDTYPES, this ) );
        y += H+9;
        JLabel label1 = new JLabel( "Select Band" );
        lbs.add( label1 );
        label1.setBounds( X, y, W, h );
        y += h+3;
        Bands = new JComboBox<String>();
        Bands.addItem( "None" );
        lbs.add( Bands );
        Bands.setBounds( X, y, W, H );
        Bands.addItemListener( new bdchl( bdchl.BANDS, this ) );
    }
    void setLo( listeningon lo ) {
        this.lo = lo;
    }
    void setLd( loader ld ) {
        this.ld = ld;
    }
    void selBand() {
        sB = Bands.getSelectedIndex();
        sb = sB-1;
        if( sB > 0 && sBT > 0 ) {
            // Tables without a None entry are indexed with sb. Choosing Broadcast and then Long
            // Wave gives sbt 0 and sb 0, so centrefreq reads its first centre, 250.
            sp.setSpan( sbt, sb );
            cf.setCF( sbt, sb );
            ld.load( sBT, sB );
        }
    }
    void selBandType() {
        sBT = BandTypes.getSelectedIndex();
        sbt = sBT-1;
        Bands.removeAllItems();
        if( sBT > 0 ) {
            int length = bandNames[sbt].length;
            for( int i=0; i < length; ++i )
                Bands.addItem( bandNames[sbt][i] );
        } else Bands.addItem( "None");
        // A new band type ends the current listening state, even when the list is reset to None.
        lo.setReceiving( false );
    }
    void setSelectedType( int sBT ) {
        this.sBT = sBT;
        // Changing the index fires the item listener, so selBandType recomputes sbt and refills
        // the band list.
        BandTypes.setSelectedIndex( sBT );
    }
    void setSelectedBand( int sB ) {
        this.sB = sB;
        Bands.setSelectedIndex( sB );
    }
    int getSelectedType() {
        return sBT;
    }
    int getSelectedBand() {
        return sB;
    }
    String getBandName() {
        String s;
        // sB is used directly here because the bandNames rows include the None entry.
        if( sBT > 0 && sB > 0 ) s = bandNames[sbt][sB];
        else s = "default";
        return s;
    }
}
