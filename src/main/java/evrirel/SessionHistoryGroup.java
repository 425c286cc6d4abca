/*
 * Builds a fixed-size popup that shows the result of one session and, below it, everything staked
 * on each side. initGroup creates every child, so the other methods depend on it having run. After
 * that, callers fill the popup piece by piece: ketqua sets the dice, the score and the pulsing
 * side marker; setPhien and addInfoDATE set the header text; addInfoTAI and addInfoXIU append one
 * row each to their table; setTONG_HOAN fills the totals boxes. The two tables are created once
 * and reused. gr_table and scrollPane are rebuilt by setHeight, which re-parents both tables into
 * a new content group sized for the longer column.
 */
package evrirel;

import brasazo.DialogGroup;
import brasazo.BetEntry;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

import onjo.MainGame;
import onjo.Assets;
import onjo.GameManager;
import onjo.vutbay.BaseDialog;

import xoso.xosothuong.GameButton;

/**
 * This is the session history popup. It shows three dice, the total score, the session number and
 * the date. Below them are two scrollable lists, Tai on the left and Xiu on the right, each with
 * stake and refund totals.
 */
public class SessionHistoryGroup extends DialogGroup {
    
    /**
     * Content of the scroll pane, holding both tables side by side. setHeight replaces it with a
     * new group on every call.
     */
    Group gr_table;
    Group gr_title;
    Image bkg;
    Image img_title1;
    Image img_title2;
    Image title;
    Image bgTitle;

    /**
     * The three dice images inside gr_title, whose drawables ketqua swaps.
     */
    Image xx1;
    Image xx2;
    Image xx3;
    Image bar1;
    Image bar2;
    
    /**
     * Filled once in initGroup and shared by all three dice, so changing a die never creates a
     * drawable.
     */
    Drawable[] mat;
    
    TextureRegion bgBXH1;
    TextureRegion bgBXH2;
    
    /**
     * Hold only the row background built most recently by addInfoXIU and addInfoTAI. Each call
     * overwrites them.
     */
    Image bkgXHX1;
    Image bkgXH1;

    /**
     * Header labels that start with the text set in initGroup and are rewritten by setPhien,
     * ketqua and addInfoDATE.
     */
    Label lbl_phien;
    Label lbl_DIEM;
    Label lbl_DATE;
    
    /**
     * Side markers. ketqua pulses one of them and stops the other.
     */
    Image imgTai;
    Image imgXiu;

    /**
     * Replaced by a new pane on every setHeight call, so a reference kept from outside keeps
     * pointing at the earlier pane.
     */
    public ScrollPane scrollPane;
    
    
    /**
     * Reused across refills. Only their parent group and the scroll pane change.
     */
    public Table tableTai;
    public Table tableXiu;
    
    /**
     * The TONG labels are fixed captions. The four VALUE labels are the ones setTONG_HOAN
     * rewrites.
     */
    Label lblTONG_DAT_TAI;
    Label lblTONG_DAT_XIU;
    Label lblVALUE_DAT_TAI;
    Label lblVALUE_DAT_XIU;
    Label lblVALUE_HOAN_TAI;
    Label lblVALUE_HOAN_XIU;
    
    /**
     * Text colour for every cell of every row. A row naming the signed-in player overrides it with
     * yellow for the name only.
     */
    Color color= Color.WHITE;
    
    /**
     * Passes its arguments to DialogGroup and does nothing else here. The fields below stay null
     * until initGroup runs.
     */
    public SessionHistoryGroup(MainGame _papup,BaseDialog _dialog) {
        super(_papup,_dialog);
    }

    /**
     * Builds the whole popup: frame, title plate, close button, two 780x600 panels, the dice
     * header, four column headers per panel, an empty scroll pane over both tables, and six totals
     * boxes. All positions are absolute pixels worked out from the 1680x889 frame.
     */
    @Override
    public void initGroup() {
        bgBXH1=Assets.shared().atlasMain.findRegion("btn_trongsuot");
        bgBXH2=Assets.shared().atlasMain.findRegion("btn_trongsuot");
        bkg=new Image(Assets.shared().ninepath_Popup);
        // The frame size fixes this group's size at 1680x889, and every later position is worked
        // out from it.
        bkg.setSize(1680,889);
        setSize(bkg.getWidth(), bkg.getHeight());
        // With the origin at the centre, any scaling or rotation applied to the popup happens
        // about its middle.
        setOrigin(getWidth()/2, getHeight()/2);
        Image bkg2=new Image(Assets.shared().ninepath_Popup_bg);
        bkg2.setSize(1635, 761);
        // The inner backdrop is centred horizontally, at x = 840 - 817.5 = 22.5 and y = 25.
        bkg2.setPosition(getWidth()/2-bkg2.getWidth()/2, 25);
        
        bgTitle =  new Image(Assets.shared().atlasMain.findRegion("popup_bg_title"));
        // The title plate is centred on the top edge and raised 40 px so that it overhangs the
        // frame.
        bgTitle.setPosition(getWidth()/2-bgTitle.getWidth()/2, getHeight()-bgTitle.getHeight()+40);

        title = new Image(Assets.shared().atlasMain.findRegion("txt_lichsuphien"));
        
        
        GameButton closeBtn = new GameButton("ic_x") {
            @Override
            public void precessClicked() {
                // The close button hides the owning dialog rather than removing this group.
                SessionHistoryGroup.this.dialog.onHide();
            }
        };
        
        // With touch off, taps on the title pass through to whatever lies beneath it.
        title.setTouchable(Touchable.disabled);
        // The title text is centred on its plate and lifted 20 px.
        title.setPosition(bgTitle.getX(Align.center), bgTitle.getY(Align.center)+20, Align.center);
        // The close button is centred on the popup's top-right corner, then dropped 10 px.
        closeBtn.setPosition(bkg.getX(Align.right)-closeBtn.getWidth()/2, bkg.getY(Align.top)-closeBtn.getHeight()/2-10);
        
        // The add order puts the title and close button above both backgrounds when drawn.
        addActor(bkg);
        addActor(bkg2);
        addActor(bgTitle);
        addActor(title);
        addActor(closeBtn);
        
        // The 10 px nine-patch borders keep the corners unstretched when the image is sized to
        // 780x600.
        NinePatch npBG=new NinePatch(Assets.shared().atlasMain.findRegion("tx-lsp-bg"), 10,10,10,10);
        
        img_title1 = new Image(npBG);
        img_title1.setSize(780, 600);
        img_title2 = new Image(npBG);
        img_title2.setSize(img_title1.getWidth(), img_title1.getHeight());
        addActor(img_title1);
        addActor(img_title2);
        // With touch disabled on gr_title, none of the dice, markers or labels inside it receive
        // input.
        mat=new Drawable[6];
        gr_title=new Group();
        gr_title.setTouchable(Touchable.disabled);
        // Index i holds drawable "mat"+(i+1), so mat[0] is face 1 and mat[5] is face 6.
        for (int i = 0; i < mat.length; i++) {
            mat[i] = Assets.shared().skinMain.getDrawable("mat"+(i+1));
        }

        // The dice start on faces 1, 3 and 6 until ketqua replaces them.
        xx1 = new Image(mat[0]);
        xx2 = new Image(mat[2]);
        xx3 = new Image(mat[5]);
        xx1.setSize(90,90);
        xx2.setSize(xx1.getWidth(), xx1.getHeight());
        xx3.setSize(xx1.getWidth(), xx1.getHeight());
        gr_title.addActor(xx1);
        gr_title.addActor(xx2);
        gr_title.addActor(xx3);
        
        xx1.setOrigin(Align.center);
        xx2.setOrigin(Align.center);
        xx3.setOrigin(Align.center);
        
        // The middle die is centred and the outer dice sit 30 px to either side of it. Negative y
        // places them below gr_title's origin.
        xx2.setPosition(getWidth()/2-xx2.getWidth()/2, -20);
        xx1.setPosition(xx2.getX(Align.left)-xx1.getWidth()-30, xx2.getY());
        xx3.setPosition(xx2.getX(Align.right)+30, xx1.getY());
        
        imgTai = new Image(Assets.shared().atlasMain.findRegion("tx_tai"));
        // A centred origin makes ketqua's 1.1x pulse grow evenly around the marker's middle
        // instead of from its bottom-left corner.
        imgTai.setOrigin(Align.center);
        // The Tai marker sits 100 px in from the left and 50 px below gr_title's origin. The Xiu
        // marker mirrors it, 100 px from the right edge at the same y.
        imgTai.setPosition(100,-50);
        gr_title.addActor(imgTai);
        imgXiu = new Image(Assets.shared().atlasMain.findRegion("tx_xiu"));
        imgXiu.setOrigin(Align.center);
        imgXiu.setPosition(getWidth()-imgXiu.getWidth()-100, imgTai.getY());
        gr_title.addActor(imgXiu);
        
        Image bkgPhien=new Image(Assets.shared().atlasMain.findRegion("tx-lsp-phien"));
        // The session badge is drawn at 1.1x its atlas size, and the session label is sized to
        // match.
        bkgPhien.setSize(bkgPhien.getWidth()*1.1f, bkgPhien.getHeight()*1.1f);
        gr_title.addActor(bkgPhien);
        
        lbl_DIEM=new Label("0", Assets.shared().lblStyle40);        
        lbl_DIEM.setWidth(100);
        lbl_DIEM.setAlignment(Align.right);
        
        // The session and date labels show this initial text until setPhien and addInfoDATE run.
        lbl_phien=new Label("Phiên 123", Assets.shared().lblStyle36);
        lbl_phien.setSize(bkgPhien.getWidth(), bkgPhien.getHeight());
        lbl_phien.setAlignment(Align.center);
        
        
        lbl_DATE=new Label("Ngày 9 -05-2016", Assets.shared().lblStyle40);
        
        gr_title.addActor(lbl_DIEM);
        gr_title.addActor(lbl_phien);
        gr_title.addActor(lbl_DATE);
        
        // The label is 100 wide and right-aligned, so the score text ends 15 px left of the Xiu
        // marker whatever its length.
        lbl_DIEM.setPosition(imgXiu.getX()-lbl_DIEM.getWidth()-15, imgXiu.getY()+20);
        // The session badge is centred under the dice, 5 px below their bottom edge. Since xx2
        // sits at y -20, the badge is at -25 minus its height.
        bkgPhien.setPosition(getWidth()/2- bkgPhien.getWidth()/2, xx2.getY()- bkgPhien.getHeight()-5);
        // The label shares the badge's bounds, so its centre alignment puts the text in the middle
        // of the badge.
        lbl_phien.setPosition(bkgPhien.getX(), bkgPhien.getY());
        // The date text starts 15 px right of the Tai marker and 20 px above its bottom edge.
        lbl_DATE.setPosition(imgTai.getX(Align.right)+15, imgTai.getY()+20);

        // gr_title is added after both panels, so the header draws over them.
        addActor(gr_title);
        
        // gr_title is anchored 160 px below the popup top. Its children use negative y offsets
        // from that line.
        gr_title.setPosition(bkg.getX(), bkg.getY(Align.top)-160);
        
        // Each panel is 15 px from the popup's centre line: 840 - 780 - 15 = 45 and 840 + 15 =
        // 855.
        img_title1.setPosition(bkg.getX(Align.center)-img_title1.getWidth()-15, 50);
        img_title2.setPosition(bkg.getX(Align.center)+15, img_title1.getY());
        
        // The header bar is the panel width minus 10 and centred, so 5 px of panel shows on each
        // side. It sits 10 px below the panel top, at y = 650 - height - 10.
        bar1 = new Image(Assets.shared().atlasMain.findRegion("tx-lsp-tab"));
        bar1.setSize(img_title1.getWidth()-10, bar1.getHeight());
        bar1.setPosition(img_title1.getX(Align.center)-bar1.getWidth()/2, img_title1.getY(Align.top)-bar1.getHeight()-10);
        addActor(bar1);
        
        // The header cells are chained: each label starts at the previous label's right edge.
        // Resizing one cell therefore shifts every cell after it.
        Label lblTime1=new Label("TG", Assets.shared().lblStyle36Bold);
        lblTime1.setSize(bar1.getWidth()/6, bar1.getHeight());
        lblTime1.setAlignment(Align.center);
        addActor(lblTime1);
        lblTime1.setPosition(bar1.getX(), bar1.getY());
        
        Label lblTankID1=new Label("Tên", Assets.shared().lblStyle36Bold);
        lblTankID1.setSize((bar1.getWidth()*3)/6, bar1.getHeight());
        lblTankID1.setAlignment(Align.center);
        addActor(lblTankID1);
        lblTankID1.setPosition(lblTime1.getX(Align.right), lblTime1.getY());
        
        
        Label lblTyRut1=new Label("Hoàn", Assets.shared().lblStyle36Bold);
        lblTyRut1.setSize(bar1.getWidth()/6, bar1.getHeight());
        lblTyRut1.setAlignment(Align.center);
        addActor(lblTyRut1);
        lblTyRut1.setPosition(lblTankID1.getX(Align.right), lblTime1.getY());
        
        Label lblCoinran1=new Label("Đặt", Assets.shared().lblStyle36Bold);
        lblCoinran1.setSize(bar1.getWidth()/6, bar1.getHeight());
        lblCoinran1.setAlignment(Align.center);
        addActor(lblCoinran1);
        lblCoinran1.setPosition(lblTyRut1.getX(Align.right), lblTime1.getY());
        
        // The Xiu panel gets the same header bar and four captions, measured from img_title2
        // instead of img_title1.
        bar2 = new Image(Assets.shared().atlasMain.findRegion("tx-lsp-tab"));
        bar2.setSize(img_title2.getWidth()-10, bar2.getHeight());
        bar2.setPosition(img_title2.getX(Align.center)-bar2.getWidth()/2, img_title2.getY(Align.top)-bar2.getHeight()-10);
        addActor(bar2);
        
        Label lblTime2=new Label("TG", Assets.shared().lblStyle36Bold);
        lblTime2.setSize(bar2.getWidth()/6, bar2.getHeight());
        lblTime2.setAlignment(Align.center);
        addActor(lblTime2);
        lblTime2.setPosition(bar2.getX(), bar2.getY());
        
        Label lblTankID2=new Label("Tên", Assets.shared().lblStyle36Bold);
        lblTankID2.setSize((bar2.getWidth()*3)/6, bar2.getHeight());
        lblTankID2.setAlignment(Align.center);
        addActor(lblTankID2);
        lblTankID2.setPosition(lblTime2.getX(Align.right), lblTime2.getY());
        
        
        Label lblTyRut2=new Label("Hoàn", Assets.shared().lblStyle36Bold);
        lblTyRut2.setSize(bar2.getWidth()/6, bar2.getHeight());
        lblTyRut2.setAlignment(Align.center);
        addActor(lblTyRut2);
        lblTyRut2.setPosition(lblTankID2.getX(Align.right), lblTime2.getY());
        
        Label lblCoinran2=new Label("Đặt", Assets.shared().lblStyle36Bold);
        lblCoinran2.setSize(bar2.getWidth()/6, bar2.getHeight());
        lblCoinran2.setAlignment(Align.center);
        addActor(lblCoinran2);
        lblCoinran2.setPosition(lblTyRut2.getX(Align.right), lblTime2.getY());
        
        
        tableTai = new Table();
        // Top alignment keeps rows stacked from the top when a table is taller than its rows.
        tableTai.align(Align.top);
        tableXiu = new Table();
        tableXiu.align(Align.top); 
        // This first gr_table and pane only give the popup an empty list. setHeight replaces both
        // on each refill.
        gr_table = new Group();
        // Width 780*2 + 30 = 1590 spans both panels and the 30 px gap between them.
        gr_table.setSize(img_title1.getWidth()*2+30, img_title1.getHeight()-50);
        gr_table.addActor(tableTai);
        gr_table.addActor(tableXiu);
        // The tables start 45 px shorter than the panel. setHeight overrides these heights later.
        tableTai.setSize(img_title1.getWidth(), (img_title1.getHeight()-45));
        tableXiu.setSize(img_title2.getWidth(), (img_title1.getHeight()-45));
        // Tai sits at x 0 and Xiu at 780 + 30 = 810, matching the 30 px gap between img_title1 and
        // img_title2.
        tableXiu.setX(tableTai.getX(Align.right)+30);
        
        
        // The pane scrolls gr_table as a single piece, so both tables always move together.
        scrollPane = new ScrollPane(gr_table);
        // Here the pane is 440 high over a 550-high group, so even the initial content can scroll
        // by 110 px.
        scrollPane.setSize(gr_table.getWidth(), img_title1.getHeight()-160);
        // 88 = footer y offset 12 + footer height 66 + a 10 px margin, so the list starts just
        // above the total boxes.
        scrollPane.setPosition(img_title1.getX(), img_title1.getY()+88);
        scrollPane.setScrollingDisabled(true, false);
        addActor(scrollPane);
        
        // One nine-patch with 10 px borders is shared by all six totals boxes, each sized 229x66.
        NinePatch npITem=new NinePatch(Assets.shared().atlasMain.findRegion("tx-lsp-tongdathoan"), 10,10,10,10);
        Image itemTAI1=new Image(npITem);
        addActor(itemTAI1);
        Image itemTAI2=new Image(npITem);
        addActor(itemTAI2);
        Image itemTAI3=new Image(npITem);
        addActor(itemTAI3);
        itemTAI1.setSize(229, 66);
        itemTAI2.setSize(itemTAI1.getWidth(), itemTAI1.getHeight());
        itemTAI3.setSize(itemTAI1.getWidth(), itemTAI1.getHeight());
        // Three boxes per panel: left inset 5 px, middle centred, right inset 5 px from the panel
        // edge.
        itemTAI2.setPosition(img_title1.getX(Align.center)-itemTAI2.getWidth()/2, img_title1.getY()+12);
        // With the Tai panel at x 45, the left box is at 50, the middle at 435 - 114.5 = 320.5 and
        // the right at 825 - 229 - 5 = 591.
        itemTAI1.setPosition(img_title1.getX()+5, itemTAI2.getY());
        itemTAI3.setPosition(img_title1.getX(Align.right)-itemTAI3.getWidth()-5, itemTAI2.getY());
        
        Image itemXIU1=new Image(npITem);
        addActor(itemXIU1);
        Image itemXIU2=new Image(npITem);
        addActor(itemXIU2);
        Image itemXIU3=new Image(npITem);
        addActor(itemXIU3);
        itemXIU1.setSize(itemTAI1.getWidth(), itemTAI1.getHeight());
        itemXIU2.setSize(itemTAI1.getWidth(), itemTAI1.getHeight());
        itemXIU3.setSize(itemTAI1.getWidth(), itemTAI1.getHeight());
        // The Xiu boxes use the same offsets from img_title2 at x 855, giving 860, 1130.5 and
        // 1401.
        itemXIU2.setPosition(img_title2.getX(Align.center)-itemXIU2.getWidth()/2, img_title2.getY()+12);
        itemXIU1.setPosition(img_title2.getX()+5, itemXIU2.getY());
        itemXIU3.setPosition(img_title2.getX(Align.right)-itemXIU3.getWidth()-5, itemXIU2.getY());
        
        // The four VALUE labels start with this text until setTONG_HOAN overwrites them.
        lblTONG_DAT_TAI=new Label("Tổng Đặt/Hoàn", Assets.shared().lblStyle30Bold);
        lblTONG_DAT_XIU=new Label("Tổng Đặt/Hoàn", Assets.shared().lblStyle30Bold);
        lblVALUE_DAT_TAI=new Label("10000K", Assets.shared().lblStyle30Bold);
        lblVALUE_DAT_XIU=new Label("10000K", Assets.shared().lblStyle30Bold);
        lblVALUE_HOAN_TAI=new Label("10000K", Assets.shared().lblStyle30Bold);
        lblVALUE_HOAN_XIU=new Label("10000K", Assets.shared().lblStyle30Bold);
        
        // Only the value labels are tinted yellow. The two captions keep their style's colour.
        lblVALUE_DAT_XIU.setColor(Color.YELLOW);
        lblVALUE_DAT_TAI.setColor(Color.YELLOW);
        lblVALUE_HOAN_XIU.setColor(Color.YELLOW);
        lblVALUE_HOAN_TAI.setColor(Color.YELLOW);
        
        
        // Each text label has the exact size and position of its box and is centred, so the text
        // sits in the middle of the box.
        lblTONG_DAT_TAI.setSize(itemTAI1.getWidth(), itemTAI1.getHeight());
        lblTONG_DAT_TAI.setAlignment(Align.center);
        lblTONG_DAT_TAI.setPosition(itemTAI1.getX(), itemTAI1.getY());
        
        lblVALUE_DAT_TAI.setSize(itemTAI1.getWidth(), itemTAI1.getHeight());
        lblVALUE_DAT_TAI.setAlignment(Align.center);
        lblVALUE_DAT_TAI.setPosition(itemTAI2.getX(), itemTAI2.getY());
        
        lblVALUE_HOAN_TAI.setSize(itemTAI1.getWidth(), itemTAI1.getHeight());
        lblVALUE_HOAN_TAI.setAlignment(Align.center);
        lblVALUE_HOAN_TAI.setPosition(itemTAI3.getX(), itemTAI3.getY());
        
        
        // The Xiu labels take their size from a Tai box, because all six boxes share 229x66.
        lblTONG_DAT_XIU.setSize(itemTAI1.getWidth(), itemTAI1.getHeight());
        lblTONG_DAT_XIU.setAlignment(Align.center);
        lblTONG_DAT_XIU.setPosition(itemXIU1.getX(), itemXIU1.getY());
        
        lblVALUE_DAT_XIU.setSize(itemTAI1.getWidth(), itemTAI1.getHeight());
        lblVALUE_DAT_XIU.setAlignment(Align.center);
        lblVALUE_DAT_XIU.setPosition(itemXIU2.getX(), itemXIU2.getY());
        
        lblVALUE_HOAN_XIU.setSize(itemTAI1.getWidth(), itemTAI1.getHeight());
        lblVALUE_HOAN_XIU.setAlignment(Align.center);
        lblVALUE_HOAN_XIU.setPosition(itemXIU3.getX(), itemXIU3.getY());
        
        // The labels are added after the boxes so that they draw on top of them.
        addActor(lblTONG_DAT_TAI);
        addActor(lblTONG_DAT_XIU);
        addActor(lblVALUE_DAT_TAI);
        addActor(lblVALUE_DAT_XIU);
        addActor(lblVALUE_HOAN_TAI);
        addActor(lblVALUE_HOAN_XIU);
    }
    
  


    /**
     * This empties both tables and the holder group, and detaches the current pane from this
     * popup. The null check allows a call before initGroup.
     */
    public void removeAll(){
        // Each table loses its rows but stays usable for new ones.
        tableTai.clearChildren();
        tableXiu.clearChildren();
        // Both tables are left without a parent until setHeight adds them to a new group.
        gr_table.clearChildren();
        if(scrollPane!=null){
            scrollPane.clearChildren();
            this.removeActor(scrollPane);
        }
    }

    /**
     * Shows a roll: sets the three dice faces, writes the score and pulses one side marker. For
     * example, 4, 5 and 2 total 11, so Tai pulses; 3, 3 and 4 total 10, so Xiu pulses.
     */
    public void ketqua(int a, int b, int c) {
        // Each of a, b and c must be 1 to 6, because face n is drawn with mat[n-1]. A 0 or a 7
        // indexes outside the six-entry array and throws.
        xx1.setDrawable(mat[a-1]);
        xx2.setDrawable(mat[b-1]);
        xx3.setDrawable(mat[c-1]);
        // The score text uses the raw sum, which runs from 3 to 18 for valid faces.
        lbl_DIEM.setText("Điểm " + (a+b+c));
        // a total above 10 pulses the Tai marker, otherwise the Xiu marker
        if(a+b+c>10){
            // Clearing the other marker's actions and resetting its scale to 1 stops a pulse left
            // by an earlier result, so the marker does not stay at up to 1.1x.
            imgXiu.clearActions();
            imgXiu.setScale(1);
            // 20 repeats of a 0.2 s grow and a 0.2 s shrink pulse for 8 seconds in all.
            imgTai.addAction(Actions.repeat(20, Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.2f),Actions.scaleTo(1.0f, 1.0f, 0.2f))));
        }else{
            // This mirrors the branch above with the two markers swapped.
            imgTai.clearActions();
            imgTai.setScale(1);
            imgXiu.addAction(Actions.repeat(20, Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.2f),Actions.scaleTo(1.0f, 1.0f, 0.2f))));
        
        }
    }

    /**
     * Builds one Tai row as a Group the size of the header bar and appends it as a new table row,
     * so n calls stack n rows from the top. stt only picks the background by parity; row order
     * follows call order.
     */
    public void addInfoTAI(BetEntry tankRuto,int stt) {

        // Even and odd rows pick different regions. Both regions come from the same atlas entry,
        // so today every row gets the same background.
        bkgXH1=new Image((stt%2==0)?bgBXH1:bgBXH2);
        bkgXH1.setSize(bar1.getWidth(), bar1.getHeight());
        
        Group group=new Group();
        group.setSize(bkgXH1.getWidth(), bkgXH1.getHeight());
        
        // The time text is taken straight from the entry, without formatting.
        Label lblTime1=new Label(tankRuto.time, Assets.shared().lblStyle30);
        // Row columns split the width 1/6, 3/6, 1/6, 1/6, the same as the header labels in
        // initGroup, so cells line up under the headers. With bar1 at 770 wide, that gives about
        // 128, 385, 128 and 128.
        lblTime1.setSize(group.getWidth()/6, group.getHeight());
        lblTime1.setAlignment(Align.center);
        lblTime1.setPosition(0, 0);
        lblTime1.setColor(color);
        
        
        Label lblTankID1=new Label(tankRuto.name, Assets.shared().lblStyle30);
        lblTankID1.setSize((group.getWidth()*3)/6, lblTime1.getHeight());
        // Ellipsis cuts long names to fit the 3/6 column instead of letting them run into the next
        // cell.
        lblTankID1.setEllipsis(true);
        lblTankID1.setAlignment(Align.center);
        lblTankID1.setPosition(lblTime1.getX(Align.right), lblTime1.getY());
        lblTankID1.setColor(color);
        // The row whose name matches the signed-in player's display name is shown in yellow.
        // tankRuto.name must be non-null, since equals is called on it.
        if(tankRuto.name.equals(GameManager.gI().mainInfo.displayname)){
            lblTankID1.setColor(Color.valueOf("ffff00"));
        }
        
        // The third column, headed "Hoàn", gets tralai. The fourth, headed "Đặt", gets muccuoc.
        Label lblRUT1=new Label(GameManager.formatMoney(tankRuto.tralai), Assets.shared().lblStyle30);
        lblRUT1.setSize(lblTime1.getWidth(), lblTime1.getHeight());
        lblRUT1.setAlignment(Align.center);
        lblRUT1.setPosition(lblTankID1.getX(Align.right), lblTime1.getY());
        lblRUT1.setColor(color);
        
        Label lblRUT2=new Label(GameManager.formatMoney(tankRuto.muccuoc), Assets.shared().lblStyle30);
        lblRUT2.setSize(lblTime1.getWidth(), lblTime1.getHeight());
        lblRUT2.setAlignment(Align.center);
        lblRUT2.setPosition(lblRUT1.getX(Align.right), lblTime1.getY());
        lblRUT2.setColor(color);
        
        // Add order sets draw order: background first, then separators, then labels, and the lucky
        // strip last so it lies on top.
        group.addActor(bkgXH1);
        // Separators go at the left edges of the name, Hoàn and Đặt cells, dividing the four
        // columns.
        Image line1 = new Image(Assets.shared().atlasMain.findRegion("popup-line"));
        line1.setHeight(group.getHeight());
        line1.setPosition(lblTankID1.getX(),lblTankID1.getY());
        group.addActor(line1);
        Image line2 = new Image(Assets.shared().atlasMain.findRegion("popup-line"));
        line2.setHeight(group.getHeight());
        line2.setPosition(lblRUT1.getX(),lblRUT1.getY());
        group.addActor(line2);
        Image line3 = new Image(Assets.shared().atlasMain.findRegion("popup-line"));
        line3.setHeight(group.getHeight());
        line3.setPosition(lblRUT2.getX(),lblRUT2.getY());
        group.addActor(line3);
        
        group.addActor(lblTime1);
        group.addActor(lblTankID1);
        group.addActor(lblRUT1);
        group.addActor(lblRUT2);
        
        // The strip is group width minus 10 and centred, leaving 5 px on each side, along the
        // bottom edge of the row.
        Image bkgLUCKY = new Image(Assets.shared().atlasMain.findRegion("popup_lucky",3));
        group.addActor(bkgLUCKY);
        bkgLUCKY.setSize(group.getWidth()-10, bkgLUCKY.getHeight());
        bkgLUCKY.setPosition(group.getWidth()/2-bkgLUCKY.getWidth()/2, 0);
        
        // row() ends the previous line so that each group takes its own table row.
        tableTai.row();
        tableTai.add(group);
    }

    /**
     * Builds a row with the same layout as addInfoTAI, sized from bar2 and appended to tableXiu,
     * but adds its children in a different order.
     */
    public void addInfoXIU(BetEntry tankRuto,int stt) {
        

        bkgXHX1=new Image((stt%2==0)?bgBXH1:bgBXH2);
        bkgXHX1.setSize(bar2.getWidth(), bar2.getHeight());
        
        Group group=new Group();
        group.setSize(bkgXHX1.getWidth(), bkgXHX1.getHeight());
        
        Label lblTime1=new Label(tankRuto.time, Assets.shared().lblStyle30);
        lblTime1.setSize(group.getWidth()/6, group.getHeight());
        lblTime1.setAlignment(Align.center);
        lblTime1.setPosition(0, 0);
        lblTime1.setColor(color);
        
        
        Label lblTankID1=new Label(tankRuto.name, Assets.shared().lblStyle30);
        lblTankID1.setSize((group.getWidth()*3)/6, lblTime1.getHeight());
        lblTankID1.setEllipsis(true);
        lblTankID1.setAlignment(Align.center);
        lblTankID1.setColor(color);
        lblTankID1.setPosition(lblTime1.getX(Align.right), lblTime1.getY());
        if(tankRuto.name.equals(GameManager.gI().mainInfo.displayname)){
            lblTankID1.setColor(Color.valueOf("ffff00"));
        }
        
        Label lblRUT1=new Label(GameManager.formatMoney(tankRuto.tralai), Assets.shared().lblStyle30);
        lblRUT1.setSize(lblTime1.getWidth(), lblTime1.getHeight());
        lblRUT1.setAlignment(Align.center);
        lblRUT1.setPosition(lblTankID1.getX(Align.right), lblTime1.getY());
        lblRUT1.setColor(color);
        
        Label lblRUT2=new Label(GameManager.formatMoney(tankRuto.muccuoc), Assets.shared().lblStyle30);
        lblRUT2.setSize(lblTime1.getWidth(), lblTime1.getHeight());
        lblRUT2.setAlignment(Align.center);
        lblRUT2.setPosition(lblRUT1.getX(Align.right), lblTime1.getY());
        lblRUT2.setColor(color);
        
        
        
        // In this row the separators are added before the row background. Children draw in the
        // order they were added, so the background draws over them. The Tai row adds the
        // background first.
        Image line1 = new Image(Assets.shared().atlasMain.findRegion("popup-line"));
        line1.setHeight(group.getHeight());
        line1.setPosition(lblTankID1.getX(),lblTankID1.getY());
        group.addActor(line1);
        Image line2 = new Image(Assets.shared().atlasMain.findRegion("popup-line"));
        line2.setHeight(group.getHeight());
        line2.setPosition(lblRUT1.getX(),lblRUT1.getY());
        group.addActor(line2);
        Image line3 = new Image(Assets.shared().atlasMain.findRegion("popup-line"));
        line3.setHeight(group.getHeight());
        line3.setPosition(lblRUT2.getX(),lblRUT2.getY());
        group.addActor(line3);
        
        
        group.addActor(bkgXHX1);
        
        // The label cells sit side by side without overlapping, so their order among themselves
        // does not change what is drawn.
        group.addActor(lblRUT2);
        group.addActor(lblRUT1);
        group.addActor(lblTankID1);
        group.addActor(lblTime1);
        
        Image bkgLUCKY = new Image(Assets.shared().atlasMain.findRegion("popup_lucky",3));
        group.addActor(bkgLUCKY);
        bkgLUCKY.setSize(group.getWidth()-10, bkgLUCKY.getHeight());
        bkgLUCKY.setPosition(group.getWidth()/2-bkgLUCKY.getWidth()/2, 0);
        // Only tableXiu grows, so the two tables can hold different row counts. setHeight allows
        // for this.
        tableXiu.row();
        tableXiu.add(group);
    }

    /**
     * Prefixes the given session text with "Phiên " and shows it as passed.
     */
    public void setPhien(String phien) {
        lbl_phien.setText("Phiên " + phien);
    }

    /**
     * Prefixes the given text with "Ngày ". No parsing or formatting is done.
     */
    public void addInfoDATE(String infoHis) {
        lbl_DATE.setText("Ngày " +infoHis);
    }

    /**
     * This overloads the inherited setHeight(float) rather than overriding it. Each call builds a
     * fresh gr_table and a fresh ScrollPane and adds that pane to this group. removeAll is what
     * takes the previous pane out, so it should run before each call.
     */
    public void setHeight(int demta,int demx) {
        // With a 600-high panel the threshold is 450. Five rows (390) stay in the fixed-height
        // branch, while six rows (468) on either side switch to the content-sized branch.
        gr_table = new Group();
        gr_table.setSize(img_title1.getWidth()*2+30, img_title1.getHeight()-50);
        // each row is 78 high; the longer column sets the scrollable height
        if(demta*78>img_title1.getHeight()-150||demx*78>img_title1.getHeight()-150){     
            // Both tables take the longer column's height, so the two sides scroll together. For
            // example, 12 Tai rows and 5 Xiu rows give 12*78 = 936.
            if(demta>=demx){
                tableTai.setHeight(demta*78);
                tableXiu.setHeight(demta*78);
                gr_table.setHeight(demta*78);
            } else{
                tableTai.setHeight(demx*78);
                tableXiu.setHeight(demx*78);
                gr_table.setHeight(demx*78);
            }
                // This acts on the pane from the previous call, because the new pane is only
                // created further down.
                scrollPane.updateVisualScroll();
        }else{
            // When the rows on both sides fit in 600 - 150 = 450, the height is fixed at 450, and the
            // top-aligned tables leave empty space below the rows.
            tableTai.setHeight(img_title1.getHeight()-150);
            tableXiu.setHeight(img_title1.getHeight()-150);
            gr_table.setHeight(img_title1.getHeight()-150);
        }
            // addActor moves each table out of the earlier, now cleared gr_table into the new one.
            gr_table.addActor(tableTai);
            gr_table.addActor(tableXiu);  
            
            scrollPane = new ScrollPane(gr_table);
            // The visible window is always 600 - 160 = 440 high, whatever the content height.
            scrollPane.setSize(gr_table.getWidth(), img_title1.getHeight()-160);
            // x here is 1 px left of the initGroup placement, 44 instead of 45.
            scrollPane.setPosition(img_title1.getX()-1, img_title1.getY()+88);
            // Horizontal scrolling is off and vertical scrolling is on.
            scrollPane.setScrollingDisabled(true, false);
            // The new pane is added last, so it draws above the totals boxes and their labels.
            addActor(scrollPane);
        
    }

    /**
     * The argument order is Tai stake, Tai refund, Xiu stake, Xiu refund. Stakes go in the middle
     * boxes and refunds in the right-hand boxes.
     */
    public void setTONG_HOAN(long tong_dat_TAI, long hoan_TAI, long tong_dat_XIU , long hoan_XIU) {
        // All four values pass through GameManager.formatMoney. The caption labels are not
        // touched.
        lblVALUE_HOAN_TAI.setText(GameManager.formatMoney(hoan_TAI));
        lblVALUE_DAT_TAI.setText(GameManager.formatMoney(tong_dat_TAI));   
        lblVALUE_DAT_XIU.setText(GameManager.formatMoney(tong_dat_XIU));
        lblVALUE_HOAN_XIU.setText(GameManager.formatMoney(hoan_XIU));
    }
}
