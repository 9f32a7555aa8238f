/*
 * Paints a fixed scale over a background image: a horizontal axis ticked every 20 pixels, a centre
 * mark, a double-headed arrow broken around the centre, an "S-Meter" title and a vertical S
 * legend, then grey right and bottom borders. The constructor computes every coordinate once from
 * its arguments, so paint only draws.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

public class worldmap extends JPanel {
	private static final long serialVersionUID=212L;
	private static final String[] S={" 0","", " 2","", " 4","",
		" 6","", " 8","","10","","12"};
	private static final Font font1=new Font(Font.SERIF,Font.BOLD,14);
	private static final Font font2=new Font(Font.SERIF,Font.PLAIN,12);
	
	private BufferedImage img;
	private Color bg4=new Color(180,180,180);
	private int GC,GR,GB,GL,GT,SL=S.length;
	private int X1,X2,X3,X4,X6,X7,X8,X9,X0;
	private int Y1,Y2,Y3,Y4,Y5,Y6,Y7,Y8;
	private int I,dy;
	
	worldmap(BufferedImage i,int lx,int bottom,int top,
			int w,int sx) {
		img=i; GL=lx; GB=bottom; GT=top; GR=lx+w; GC=lx+w/2;
		Y1=bottom+5;
		Y2=bottom+10;
		Y3=top-20;
		Y4=Y3+3; Y5=Y3-3;
		Y6=top-15;
		Y7=bottom+25;
		Y8=bottom+40;
		X1=sx-6; X2=sx-12; X3=sx-22; X4=sx+19;
		X6=sx-4;
		X7=GC-52;
		X8=GC+51;
		X9=lx+5; X0=GR-5;
		I=lx+210;
		// Half the ascent minus 2 shifts each legend label down so it sits roughly centred on its
		// tick.
		dy=(getFontMetrics(font2).getAscent()>>1)-2;
	}
	
	public void paint(Graphics g) {
		int y=GB,k;
		
		g.drawImage(img,0,0,this);
		g.setColor(Color.black);
		
		for(k=GL;k<I;k+=20) // main axis
			g.drawLine(k,Y1,k,Y2);
		g.drawLine(GL,Y1,GR,Y1);
		g.drawLine(GC,Y7,GC,Y8);
		g.drawLine(GL,Y3,X7,Y3);		// left arrow
		g.drawLine(GL,Y3,X9,Y5);
		g.drawLine(GL,Y3,X9,Y4);		
		g.drawLine(X8,Y3,GR,Y3);		// right arrow
		g.drawLine(X0,Y5,GR,Y3);			
		g.drawLine(X0,Y4,GR,Y3);
		
		g.setFont(font1);
		convert.centreString(g,"S-Meter",X6,Y6);
		
		g.setFont(font2);
		for(k=0;k<SL;k++) {				// S legend
			convert.centreString(g,S[k],X3,y+dy);
			// Ticks step 8 pixels upward, so 13 entries span 96 pixels; empty strings give
			// unlabelled minor ticks.
			g.drawLine(X1,y,X2,y); y-=8;
		}
		g.drawLine(X1,GB,X4,GB);
		
		g.setColor(bg4);
		g.drawLine(GR,GT,GR,GB);
		g.drawLine(GL,GB,GR,GB);
	}
}
