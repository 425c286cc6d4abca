/*
 * Draws a lottery result table as a scene2d Group made of a background image, a column of prize
 * label images, horizontal divider lines and 27 ResultNumber cells. The constructor builds every
 * actor once. settype picks one of two layouts by showing, hiding and positioning those actors,
 * and setKQ calls settype before parsing a result string into the cells. A DateSelector and a
 * ProvinceSelector are linked to each other and to this board: a date click sends a history
 * request, and initLSKQXSThuong hands a reply packet to the province selector. The string-to-cell
 * mapping differs by type, so setKQ must get the type code its data was written for.
 */
package xoso.xosothuong;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import onjo.Assets;
import onjo.RequestSender;
import onjo.Packet;

import xoso.ResultNumber;
import xoso.XoSoGroup;
import xoso.xosothuong.mycalendar.DateSelector;

public class ResultBoard extends Group{
	/**
	 * Its size becomes the group's size and is the base for the y of cells 0 and 1.
	 */
	Image bg;
	public DateSelector selectNgayThang;
	public ProvinceSelector selectTinh;
	/**
	 * Index 0 is built with true and the rest with false; type 0 fills indices 0..26, other types
	 * fill 0..17.
	 */
	public ResultNumber[] giaiXosos;
	public Image[] lineNgang;
	/**
	 * Loaded from atlas regions G0..G8; index 8 only appears in types 1 and 2.
	 */
	public Image[] txtGiai;
	public Image lineDoc;
	public ResultBoard(final XoSoGroup screen) {
		addActor(bg= new Image(Assets.shared().atlasXoso.findRegion("bang_kq2")));
		setSize(bg.getWidth(), bg.getHeight());
		txtGiai = new Image[9];
		for(int i=0;i<txtGiai.length;i++){
			txtGiai[i]= new Image(Assets.shared().atlasXoso.findRegion("G"+i));
			txtGiai[i].setVisible(false);
			addActor(txtGiai[i]);
			// Each label is centred on x=60, the middle of the 120-wide column left of lineDoc.
			txtGiai[i].setX(60-txtGiai[i].getWidth()/2);
		}
		addActor(lineDoc = new Image(Assets.shared().atlasXoso.findRegion("popup_line_doc")));
		lineDoc.setSize(lineDoc.getWidth(),680);
		// Drawn at x=120 with a fixed height of 680, splitting the label column from the cells.
		lineDoc.setPosition(bg.getX()+120, bg.getY());
		

		lineNgang = new Image[8];
		for(int i=0;i<lineNgang.length;i++){
			lineNgang[i]= new Image(Assets.shared().atlasXoso.findRegion("popup_line"));
			// Lines and labels start hidden; settype decides which ones show.
			lineNgang[i].setVisible(false);
			lineNgang[i].setSize(bg.getWidth(),lineNgang[i].getHeight());
			addActor(lineNgang[i]);
			
		}
		
		giaiXosos = new ResultNumber[27];
		// Starts at 1 so index 0 can be built below with the other flag; test() is called on each
		// of the rest.
		for(int i=1;i<giaiXosos.length;i++){
			giaiXosos[i] = new ResultNumber(false);
			giaiXosos[i].test();
			addActor(giaiXosos[i]);
		}
		// Added after the loop, so cell 0 draws above cells 1..26.
		giaiXosos[0] = new ResultNumber(true);
		addActor(giaiXosos[0]);
		
		selectNgayThang = new DateSelector() {
			@Override
			public void precessClicked() {
				// Asks the server for the result history of the date now selected.
				RequestSender.onGetLSKQXSThuong(selectNgayThang.getDateSelect());
				
			}
		};
		
		 selectTinh = new ProvinceSelector() {
			@Override
			public void precessClicked() {
			}
		};
		// The board back-reference and the two-way link let each selector reach the other and this
		// board.
		selectTinh.bangKQ=this;
		selectNgayThang.setSelectTinh(selectTinh);
		selectTinh.setSelectNgayThang(selectNgayThang);
	}
	
	/**
	 * reset
	 */
	public void reset(){
		// Clears all 27 cells, including those the current layout hides.
		for(int i=0;i<giaiXosos.length;i++){
			giaiXosos[i].reset();
		}
	}
	
	/**
	 * Lays out the board: type 0 uses all 27 cells and 7 lines,
	 * types 1 and 2 use 18 cells and all 8 lines.
	 * @param type
	 */
	public void settype(int type){
		// Only cells 1..26 change visibility here; cell 0 is never hidden or shown by this method.
		if(type==0){
			for( int i=1;i<giaiXosos.length;i++){
				giaiXosos[i].setVisible(true);
			}
			for(int i=0;i<lineNgang.length;i++){
				// All lines but index 7 show, and below, all labels but index 8.
				lineNgang[i].setVisible(i<lineNgang.length-1);
			}
			for(int i=0;i<txtGiai.length;i++){
				txtGiai[i].setVisible(i<txtGiai.length-1);
			}
			
			// The +60 shifts the centre right by half the 120-px label column, so cells centre
			// over the area right of lineDoc.
			giaiXosos[0].setPosition(getWidth()/2-giaiXosos[0].getWidth()/2+60, bg.getHeight()-150);
			giaiXosos[1].setPosition(getWidth()/2-giaiXosos[1].getWidth()/2+60, bg.getHeight()-220);
			giaiXosos[2].setPosition(getWidth()/4-giaiXosos[2].getWidth()/2+100, giaiXosos[1].getY()-giaiXosos[2].getHeight());
			giaiXosos[3].setPosition(getWidth()*3/4-giaiXosos[3].getWidth()/2+50, giaiXosos[2].getY());
			
			// Cells are placed from neighbours already set, so 5 must come before 4 and 6, and 11
			// before 10.
			giaiXosos[5].setPosition(giaiXosos[1].getX(), giaiXosos[3].getY() - giaiXosos[5].getHeight());
			giaiXosos[4].setPosition(giaiXosos[5].getX() - giaiXosos[4].getWidth()*3/2+40, giaiXosos[5].getY());
			// getX(16) is libgdx Align.right, so cell 6 starts at cell 5's right edge; getX(1)
			// below is Align.center.
			giaiXosos[6].setPosition(giaiXosos[5].getX(16) + giaiXosos[6].getWidth()/2 -30, giaiXosos[5].getY());
			giaiXosos[7].setPosition(giaiXosos[4].getX(), giaiXosos[4].getY()- giaiXosos[7].getHeight());
			giaiXosos[8].setPosition(giaiXosos[5].getX(), giaiXosos[7].getY());
			giaiXosos[9].setPosition(giaiXosos[6].getX(), giaiXosos[7].getY());
			// Cells 11 and 12 meet 10 px right of cell 1's centre, giving a row of four; the +5
			// lets rows overlap by 5 px.
			giaiXosos[11].setPosition(giaiXosos[1].getX(1) - giaiXosos[11].getWidth()+10, giaiXosos[9].getY()-giaiXosos[11].getHeight()+5 );
			giaiXosos[10].setPosition(giaiXosos[11].getX() - giaiXosos[10].getWidth(), giaiXosos[11].getY());
			giaiXosos[12].setPosition(giaiXosos[1].getX(1) +10 , giaiXosos[11].getY());
			giaiXosos[13].setPosition(giaiXosos[12].getX(16) , giaiXosos[11].getY());
			giaiXosos[14].setPosition(giaiXosos[4].getX(), giaiXosos[13].getY()-giaiXosos[14].getHeight()+5);
			giaiXosos[15].setPosition(giaiXosos[5].getX(), giaiXosos[14].getY());
			giaiXosos[16].setPosition(giaiXosos[6].getX(), giaiXosos[14].getY());
			giaiXosos[17].setPosition(giaiXosos[4].getX(), giaiXosos[16].getY()-giaiXosos[17].getHeight()+5);
			giaiXosos[18].setPosition(giaiXosos[5].getX(), giaiXosos[17].getY());
			giaiXosos[19].setPosition(giaiXosos[6].getX(), giaiXosos[17].getY());
			giaiXosos[20].setPosition(giaiXosos[4].getX(), giaiXosos[19].getY()-giaiXosos[20].getHeight()+5);
			giaiXosos[21].setPosition(giaiXosos[5].getX(), giaiXosos[20].getY());
			giaiXosos[22].setPosition(giaiXosos[6].getX(), giaiXosos[20].getY());
			giaiXosos[23].setPosition(giaiXosos[10].getX(), giaiXosos[22].getY()-giaiXosos[23].getHeight()-5);
			giaiXosos[24].setPosition(giaiXosos[11].getX(), giaiXosos[23].getY());
			giaiXosos[25].setPosition(giaiXosos[12].getX(), giaiXosos[23].getY());
			giaiXosos[26].setPosition(giaiXosos[13].getX(), giaiXosos[23].getY());
			
			// Rows are 68 px apart; 204 and 408 are skipped, so bands 136-272 and 340-476 are
			// double height for the six-cell prizes 5 (cells 14..19) and 3 (cells 4..9).
			lineNgang[6].setPosition(0, 68);
			lineNgang[5].setPosition(0,136);
			lineNgang[4].setPosition(0,272);
			lineNgang[3].setPosition(0,340);
			lineNgang[2].setPosition(0,476);
			lineNgang[1].setPosition(0,544);
			lineNgang[0].setPosition(0,612);
			
			// Each label is centred half a row (34) below its line, or 68 below for a double band;
			// label 0 sits 34 above the top line.
			txtGiai[7].setY(lineNgang[6].getY()-34 - txtGiai[7].getHeight()/2);
			txtGiai[6].setY(lineNgang[5].getY()-34 - txtGiai[6].getHeight()/2);
			txtGiai[5].setY(lineNgang[4].getY()-68 - txtGiai[5].getHeight()/2);
			txtGiai[4].setY(lineNgang[3].getY()-34 - txtGiai[4].getHeight()/2);
			txtGiai[3].setY(lineNgang[2].getY()-68 - txtGiai[3].getHeight()/2);
			txtGiai[2].setY(lineNgang[1].getY()-34 - txtGiai[5].getHeight()/2);
			txtGiai[1].setY(lineNgang[0].getY()-34 - txtGiai[1].getHeight()/2);
			txtGiai[0].setY(lineNgang[0].getY()+34 - txtGiai[0].getHeight()/2);
		}else if(type==1||type==2){
			// Cells 18..26 are hidden, and only 0..17 are positioned below.
			for( int i=1;i<giaiXosos.length;i++){
				giaiXosos[i].setVisible(i<=17);
			}
			for(Image line: lineNgang){
				line.setVisible(true);
			}
			for(Image txt: txtGiai){
				txt.setVisible(true);
			}
			// Only the band 272-408 is double height, holding the seven cells 5..11 of prize 4.
			lineNgang[7].setPosition(0, 68);
			lineNgang[6].setPosition(0,136);
			lineNgang[5].setPosition(0,204);
			lineNgang[4].setPosition(0,272);
			lineNgang[3].setPosition(0,408);
			lineNgang[2].setPosition(0,476);
			lineNgang[1].setPosition(0,544);
			lineNgang[0].setPosition(0,612);
			
			txtGiai[8].setY(lineNgang[7].getY()-34 - txtGiai[8].getHeight()/2);
			txtGiai[7].setY(lineNgang[6].getY()-34 - txtGiai[7].getHeight()/2);
			txtGiai[6].setY(lineNgang[5].getY()-34 - txtGiai[6].getHeight()/2);
			txtGiai[5].setY(lineNgang[4].getY()-34 - txtGiai[5].getHeight()/2);
			txtGiai[4].setY(lineNgang[3].getY()-68 - txtGiai[4].getHeight()/2);
			txtGiai[3].setY(lineNgang[2].getY()-34 - txtGiai[3].getHeight()/2);
			txtGiai[2].setY(lineNgang[1].getY()-34 - txtGiai[2].getHeight()/2);
			txtGiai[1].setY(lineNgang[0].getY()-34 - txtGiai[1].getHeight()/2);
			txtGiai[0].setY(lineNgang[0].getY()+34 - txtGiai[0].getHeight()/2);
			
			
			giaiXosos[0].setPosition(getWidth()/2-giaiXosos[0].getWidth()/2+60, bg.getHeight()-150);
			giaiXosos[1].setPosition(getWidth()/2-giaiXosos[1].getWidth()/2+60, bg.getHeight()-220);
			giaiXosos[2].setPosition(getWidth()/2-giaiXosos[2].getWidth()/2+60, giaiXosos[1].getY()-giaiXosos[2].getHeight());
			giaiXosos[3].setPosition(getWidth()/4-giaiXosos[3].getWidth()/2+100, giaiXosos[2].getY()- giaiXosos[3].getHeight());
			giaiXosos[4].setPosition(getWidth()*3/4-giaiXosos[4].getWidth()/2+50, giaiXosos[3].getY());
			giaiXosos[6].setPosition(giaiXosos[1].getX(), giaiXosos[4].getY() - giaiXosos[6].getHeight());
			giaiXosos[9].setPosition(giaiXosos[1].getX(1) - giaiXosos[9].getWidth(), giaiXosos[6].getY()-giaiXosos[9].getHeight()+5 );
			giaiXosos[8].setPosition(giaiXosos[9].getX() - giaiXosos[8].getWidth(), giaiXosos[9].getY());
			giaiXosos[10].setPosition(giaiXosos[1].getX(1) , giaiXosos[9].getY());
			giaiXosos[11].setPosition(giaiXosos[10].getX(16) , giaiXosos[9].getY());
			// Set after the 8..11 row because cells 5 and 7 copy x from cells 8 and 11.
			giaiXosos[5].setPosition(giaiXosos[8].getX(), giaiXosos[6].getY());
			giaiXosos[7].setPosition(giaiXosos[11].getX(), giaiXosos[6].getY());
			giaiXosos[12].setPosition(giaiXosos[1].getX(), giaiXosos[9].getY()-giaiXosos[12].getHeight()+5);
			giaiXosos[13].setPosition(giaiXosos[5].getX(), giaiXosos[12].getY()-giaiXosos[13].getHeight());
			giaiXosos[14].setPosition(giaiXosos[6].getX(), giaiXosos[13].getY());
			giaiXosos[15].setPosition(giaiXosos[7].getX(), giaiXosos[13].getY());
			giaiXosos[16].setPosition(giaiXosos[1].getX(), giaiXosos[15].getY()-giaiXosos[16].getHeight());
			giaiXosos[17].setPosition(giaiXosos[1].getX(), giaiXosos[16].getY()-giaiXosos[17].getHeight());
		}
	}
	public void setKQ(int type ,String ketqua){
		// Null or empty input leaves the layout and every cell unchanged.
		if(ketqua==null||ketqua.length()==0) return;
		// No reset is done, so cells missing from the string keep their previous values.
		settype(type);
		// entries are "prize:value-value-..." separated by ';'
		String[] kqs = ketqua.split(";");
		// Example for type 0: entry "3:11111-22222" has label 3 and two values, which go to cells
		// 4 and 5.
		if(type==0){
			for(int k=0;k<kqs.length;k++){
				String[] infos = kqs[k].split(":");
				// An entry without ':' throws ArrayIndexOutOfBoundsException, and a non-numeric
				// label throws NumberFormatException.
				String[] values = infos[1].split("-");
				int resultLabels = Integer.parseInt(infos[0]);
				switch(resultLabels){
				case 0: giaiXosos[0].setKQ(values[0], resultLabels);break;
				case 1: giaiXosos[1].setKQ(values[0], resultLabels);break;
				case 2: giaiXosos[2].setKQ(values[0], resultLabels);giaiXosos[3].setKQ(values[1], resultLabels);break;
				// Values go to consecutive cells, so more values than a prize has cells spill into
				// the next prize's cells, and writes past index 26 throw.
				case 3: for(int i=0;i<values.length;i++){
							giaiXosos[4+i].setKQ(values[i], resultLabels);
						}
					break;
				case 4: for(int i=0;i<values.length;i++){
							giaiXosos[10+i].setKQ(values[i], resultLabels);
						}
					break;
				case 5: for(int i=0;i<values.length;i++){
							giaiXosos[14+i].setKQ(values[i], resultLabels);
						}
					break;
				case 6: for(int i=0;i<values.length;i++){
							giaiXosos[20+i].setKQ(values[i], resultLabels);
						}
					break;
				case 7: for(int i=0;i<values.length;i++){
						giaiXosos[23+i].setKQ(values[i], resultLabels);
					}
				break;
				// Unknown labels, including 8, are skipped in this layout.
				default: break;
				}
			}
		}else{
			// Every non-zero type uses this mapping, even a type for which settype changed
			// nothing.
			for(int k=0;k<kqs.length;k++){
				String[] infos = kqs[k].split(":");
				String[] values = infos[1].split("-");
				int resultLabels = Integer.parseInt(infos[0]);
				switch(resultLabels){
				case 0: giaiXosos[0].setKQ(values[0], resultLabels);break;
				case 1: giaiXosos[1].setKQ(values[0], resultLabels);break;
				case 2: giaiXosos[2].setKQ(values[0], resultLabels);break;
				case 3: for(int i=0;i<values.length;i++){
							giaiXosos[3+i].setKQ(values[i], resultLabels);
						}
					break;
				case 4: for(int i=0;i<values.length;i++){
							giaiXosos[5+i].setKQ(values[i], resultLabels);
						}
		
					break;
				// Single-cell prizes read only values[0], and any extra values are dropped.
				case 5:giaiXosos[12].setKQ(values[0], resultLabels);break;
				case 6: for(int i=0;i<values.length;i++){
							giaiXosos[13+i].setKQ(values[i], resultLabels);
						}
					break;
				case 7:giaiXosos[16].setKQ(values[0], resultLabels);break;
				case 8:giaiXosos[17].setKQ(values[0], resultLabels);break;
				default: break;
				}
			}
		}
	}

	public void setDateBangKQ(String timer){
		// Hands the date string to the date selector's setPreDay.
		selectNgayThang.setPreDay(timer);
	}
	public void initLSKQXSThuong(Packet packet){
		// Hands the packet to the province selector.
		selectTinh.initTinhKQ(packet);
	}
}
