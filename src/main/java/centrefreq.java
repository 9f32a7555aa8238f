/*
 * Holds the centre frequency CF in half-kHz units and keeps it in step with a text field and an
 * Enter button. Typed text is parsed to whole 10 kHz steps, range-checked and doubled. A band
 * choice sets CF from bandCentres and reparses the formatted text. The scope, frequency figures
 * and listeningon must be attached through the setters before any entry, since pressFrqFld and
 * pressFrqFld2 use them.
 */
import java.awt.Color;
import java.awt.Font;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

class centrefreq {
    /**
     * Centres in kHz, one row per band type, with no None entry, so bands indexes them with the
     * combo index minus one.
     */
    private static final int[][]bandCentres = {
            { 250, 1000, 2400, 3300, 3950, 4900, 6100,
                    7200, 9700, 11800, 13700, 15550, 17700,
                    21650, 25850, 93000, 103000 },
            { 1850, 3650, 7050, 10150, 14200, 18100, 21200,
                    24900, 29000, 51000, 70250, 145000, 435000,
                    1245000 },
            { 550, 3000, 3450, 4700, 5600, 6600, 8900,
                    10050, 11300, 13300, 15050, 17950, 21950,
                    23250, 123000, 133000 },
            { 2500, 6350, 8500, 12800, 18850, 19750,
                    22600, 25300, 160000 } };
    private static final int Y = 220;
    private static final int H = 30;
    private JTextField FrqFld;
    private JButton EntBut;
    private JLabel CFlab;
    private boolean CFvalid = false;
    /**
     * 186000 half-kHz is 93 MHz, which matches the field's initial text.
     */
    private int CF = 186000;
    private ar86000 rx;
    private freqfigs ff;
    private listeningon lo;
    private scope sc;
    private msgpanel mp;
    private bands bd;
    private freqspan sp;
    centrefreq( bs lbs, int x, Color color, Font font,
            msgpanel mp,
            freqspan sp ) {
        this.sp = sp;
        this.mp = mp;
        CFlab = new JLabel( "Centre Frequency MHz:" );
        lbs.add( CFlab );
        CFlab.setBounds( 10, Y, 200, H );
        FrqFld = new JTextField( "93.000" );
        lbs.add( FrqFld );
        FrqFld.setBackground( color );
        FrqFld.setBounds( x + 55, Y, 90, H );
        FrqFld.setFont( font );
        FrqFld.addActionListener( new cfbl( cfbl.FRQFLD, this ) );
        EntBut = new JButton( "Enter" );
        lbs.add( EntBut );
        EntBut.setBounds( x + 155, Y, 80, H );
        EntBut.addActionListener( new cfbl( cfbl.ENTBUT, this ) );
    }
    void setAR86000( ar86000 rx ) {
        this.rx = rx;
    }
    void setFreqFigs( freqfigs ff ) {
        this.ff = ff;
    }
    void setLo( listeningon lo ) {
        this.lo = lo;
    }
    void setScope( scope sc ) {
        this.sc = sc;
    }
    void setBands( bands bd ) {
        this.bd = bd;
    }
    void pressFrqFld() {
        // A typed frequency drops any band selection back to None.
        bd.setSelectedType( 0 );
        bd.setSelectedBand( 0 );
        pressFrqFld2();
        if( CFvalid ) {
            sc.killPlots();
            ff.refresh();
            sc.refresh();
            mp.showMsg( "Please update bandscope data.", false );
        }
    }
    private void pressFrqFld2() {
        int kHz;
        lo.setReceiving( false );
        String text = FrqFld.getText();
        int point = text.indexOf( "." );
        if( point == -1 ) {
            text += ".0";
            point = text.indexOf  ( "." );
            FrqFld.setText( text );
        }
        String decimals = text.substring( point, text.length() );
        String intPart = text.substring( 0, point );
        int length = decimals.length();
        String fracPart;
        // Only the first two decimal digits are kept, padded with zeros. For example, 7.1 becomes
        // 710, which parses as 7100 kHz once the trailing 0 is added; 14.2567 gives 14250 kHz.
        if( length > 1 ) {
            if( length > 3 ) length = 3;
            fracPart = decimals.substring( 1, length );
            while( fracPart.length() < 2 ) fracPart += "0";
        } else fracPart = "00";
        String digits = intPart + fracPart;
        // On a parse or range failure, CF keeps its earlier value and only CFvalid changes.
        CFvalid = false;
        try {
            kHz = Integer.parseInt( digits+"0" );
            // Accepted values run from 101 to 2039999 kHz; doubling converts them to half-kHz
            // units.
            if( kHz < 2040000 && kHz > 100 ) {
                CF = kHz << 1;
                CFvalid = true;
            } else mp.showMsg( "Frequency out of range!", true );
        } catch( NumberFormatException ze ) {
            mp.showMsg( "Invalid centre frequency!", true );
        }
    }
    void setCF( int bandType, int band ) {
        // For example, Broadcast Long Wave at 250 kHz gives CF 500, which is shown as 0.2500 and
        // reparses to the same value.
        CF = bandCentres[bandType][band] << 1;
        FrqFld.setText( convert.toMHz( CF, 4 ) );
        pressFrqFld2();
    }
    int getCF() {
        return CF;
    }
    void setCF2( int freq, int decimals ) {
        // Sets CF without parsing or range checks. freqfigs uses it to write back a clamped
        // centre.
        CF = freq;
        FrqFld.setText( convert.toMHz( freq, decimals ) );
    }
}
