/*
 * Drives one seat at the table. The seat is a Group placed at a slot from
 * casinoStage.positionPlayer. Some pieces live outside it: the click catcher and three flying
 * chips sit on casinoStage, and the kick, info and chat popups sit on stageDialog, so their
 * coordinates add the seat's position. Server updates flow through CreateInfoPlayer and the money,
 * turn, ready, rank and card setters. setExit and resetData clear the seat, and act advances the
 * turn countdown every frame. The full constructor ends with setPosition, which also records the
 * chip's home spot.
 */
package onjo.vutbay;

import brasazo.ChipStack;
import brasazo.RadialProgress;
import brasazo.CardActor;
import casino.TableScreen;
import brasazo.BettingTable;
import brasazo.Tintunong;
import brasazo.Trongucodoi;
import brasazo.viecbang.thangibnh.WinTypeText;
import brasazo.viecbang.thangibnh.MessageLabel;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import onjo.DiceTable;
import onjo.MainGame;
import onjo.Bietdaam;
import onjo.Assets;
import onjo.GameManager;
import onjo.RequestSender;
import onjo.ImageLoader;

import xoso.xosothuong.Bovoe;
import xoso.xosothuong.XitoStage;
import xoso.xosothuong.GameButton;
import xoso.xosothuong.Voiqua;

import evrirel.LiengTable;
import evrirel.COnlaufakfo;
import evrirel.PokerTable;
import evrirel.PlayerInfo;
import game.CardGroup;
import evrirel.BaCayTableScreen;

/**
 * One seat at the table: avatar, name and money bands, turn ring, hand of cards, chip stack and
 * the popups opened from the avatar. Children are laid out in the group's own coordinates, so
 * moving the group moves the whole seat.
 */
public class BasePlayer extends Group {
    public int[] allCardPhom;
    public CardGroup cardHand;
    public CardGroup cardHand3Cay;
    public CardGroup[] cardLorsaVo;
    public CardGroup[] cardPhom;
    /**
     * Three chips that onBay flies from this seat to the pot. On the tables that add them they are
     * children of casinoStage, not of the seat.
     */
    public Trongucodoi bay1, bay2, bay3;
    /**
     * Set to true by CreateInfoPlayer on both link-avatar paths.
     */
    public boolean isUpdate_Avatar;
    /**
     * Written only by setMaster, which also toggles the crown image.
     */
    private boolean isMaster;
    /**
     * The last stored balance. setMoney measures its delta against this value before overwriting
     * it.
     */
    public long folowMoney;
    public Image img_Avatar;
    public WinTypeText txtTypecard;
    public TableScreen casinoStage;
    /**
     * Signed, formatted change text built by setMoney and setMoneyMB. It is blank when the change
     * is zero.
     */
    public String moneyFly;
    /**
     * Starts at 0. CreateInfoPlayer sets it and setExit sets it back to 0.
     */
    public long userID = 0;
    public int[] card_win = new int[3];
    /**
     * Client slot, where 0 is the local player. It chooses the layout slot, the chip spot, the
     * hand style and which seat plays sounds.
     */
    public int pos;
    /**
     * Copied from PlayerInfo.posServer by CreateInfoPlayer.
     */
    public int serverPos;
    public String displayname = "";
    /**
     * The nick sent with kick and info requests and compared in the rank-5 sound check.
     */
    public String name = "";
    public boolean isUserXepbai = false;
    public int[][] cardhand_xepbai = null;
    public int id_xepbai = 0;
    public int diem = 0;
    public String diemLieng = "";
    /**
     * isTouch records whether the info popup counts as open; setVisibleDuoi writes it and repeated
     * avatar clicks flip it. isSit is set by CreateInfoPlayer and gates setCardHandInFinishGame.
     */
    public boolean isTouch, isSit;
    public Image img_Master, bg_Name;
    public GameButton btn_Invite, btn_Duoi, btn_Info;
    public Image img_bgAvatar;
    public Label lbl_Name, lbl_money, lbl_SoBai;
    public Vector2[] posChixep;
    public Image bg_Money;
    public ChipStack chip;
    protected Image bkgFull;
    public COnlaufakfo text_sap3chi, text_thangtrang_lorsavo;
    protected COnlaufakfo txtThangDacBiet;
    protected boolean isPlaying, isTurn, isReady;
    /**
     * The chip's home spot in seat coordinates, captured at the end of setPosition and used as the
     * target of flyMoney_Thang.
     */
    protected float xChip, yChip;
    /**
     * Seconds elapsed in the current turn, summed from the deltas passed to act.
     */
    private float dura = 0;
    /**
     * Turn length in seconds. With 0, an active turn ends on the first act whose elapsed time is
     * above zero.
     */
    private int time_run = 0;
    /**
     * Turn ring around the avatar, drawn with its own PolygonSpriteBatch. act sets its colour and
     * fill from percent.
     */
    private RadialProgress tavang;
    public Bovoe txtWin;
    public MessageLabel txtAction;
    /**
     * Elapsed share of the turn, from 0 to 100.
     */
    float percent;
    public Voiqua groupChat;
    /**
     * Full seat. The order matters: cardHand, btn_Info and btn_Duoi must all exist before
     * setPosition(pos) runs at the end, because it places the count label and both buttons.
     */
    public BasePlayer(int pos,TableScreen casinoStage) {
        this.casinoStage = casinoStage;
        this.pos = pos;
        // A transparent full-screen catcher lives on casinoStage, not in this group, so a click
        // anywhere outside the popups closes them.
        bkgFull = new Image(Assets.shared().atlasMain.findRegion("btn_trongsuot"));
        // Sized to the virtual screen, so once it is visible it catches a tap anywhere.
        bkgFull.setSize(MainGame._WIDTH_v, MainGame._HEIGHT_v);
        bkgFull.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // All three flags are false here, so closing never fires a friend-info request.
                setVisibleDuoi(false, false, false);
                bkgFull.setVisible(false);
            }
        });
        casinoStage.addActor(bkgFull);
        bkgFull.setVisible(false);

        bay1 = new Trongucodoi();
        bay2 = new Trongucodoi();
        bay3 = new Trongucodoi();

        // The flying chips stay hidden until onBay positions and shows them.
        bay1.setVisible(false);
        bay2.setVisible(false);
        bay3.setVisible(false);

        img_Avatar = new Image(Assets.shared().avatars[0]);

        if (pos == 0){
            img_Avatar.setSize(img_Avatar.getWidth() * 0.75f, img_Avatar.getHeight() * 0.75f);
        } else {
            img_Avatar.setSize(img_Avatar.getWidth() * 0.75f, img_Avatar.getHeight() * 0.75f);
        }
        img_Avatar.setOrigin(Align.center);

        img_bgAvatar = new Image(Assets.shared().atlasMain.findRegion("avatar"));
        img_bgAvatar.setSize(img_bgAvatar.getWidth() * 0.75f, img_bgAvatar.getHeight() * 0.75f);
        // The frame, bands and labels ignore touches, so taps reach img_Avatar even where these
        // are drawn over it.
        img_bgAvatar.setTouchable(Touchable.disabled);
        img_bgAvatar.setOrigin(Align.center);

        bg_Name = new Image(Assets.shared().atlasMain.findRegion("user_bg_name"));
        bg_Name.setTouchable(Touchable.disabled);
        bg_Money = new Image(Assets.shared().atlasMain.findRegion("user_bg_money"));
        bg_Money.setTouchable(Touchable.disabled);
        lbl_Name = new Label("Test", Assets.shared().lblStyle30Bold);
        // Each label takes its band's size, so centred text is centred on the band and the
        // ellipsis cuts at the band's width.
        lbl_Name.setSize(bg_Name.getWidth(), bg_Name.getHeight());
        lbl_Name.setEllipsis(true);
        lbl_Name.setAlignment(Align.center);
        lbl_Name.setTouchable(Touchable.disabled);
        lbl_Name.setEllipsis(true);
        lbl_money = new Label("1000", Assets.shared().lblStyle30Bold);
        lbl_money.setSize(bg_Money.getWidth(), bg_Money.getHeight());
        lbl_money.setColor(Color.valueOf("ffd02c"));
        lbl_money.setAlignment(Align.center);
        lbl_money.setTouchable(Touchable.disabled);
        lbl_money.setEllipsis(true);
        // The avatar is centred on the group origin, so the group position is the avatar centre.
        // The name band overlaps the avatar bottom by 20 px, and the money band sits 2 px below
        // the name band.
        img_Avatar.setPosition(-img_Avatar.getWidth() / 2, -img_Avatar.getHeight() / 2);
        img_bgAvatar.setPosition(img_Avatar.getX(Align.center), img_Avatar.getY(Align.center), Align.center);
        // Worked example: a 120 px avatar spans -60 to 60, so a name band of height h has its
        // bottom at -60 - h + 20.
        bg_Name.setPosition(img_Avatar.getX(Align.center)-bg_Name.getWidth()/2, img_Avatar.getY() - bg_Name.getHeight()+20);
        bg_Money.setPosition(bg_Name.getX(Align.center) - bg_Money.getWidth() / 2, bg_Name.getY() - bg_Money.getHeight()-2);
        lbl_Name.setPosition(bg_Name.getX(), bg_Name.getY());
        lbl_money.setPosition(bg_Money.getX(), bg_Money.getY());

        tavang = new RadialProgress(Assets.shared().atlasMain.findRegion("timer_circle"), new PolygonSpriteBatch());
        tavang.setTouchable(Touchable.disabled);
        // The ring starts green, and act recolours it as the turn runs down.
        tavang.setColor(Color.valueOf("00ff48"));

        img_Avatar.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // The local seat (pos 0) opens its own info dialog. Every other seat first hides
                // every seat's info button, so only one popup is open at a time; players must hold
                // at least nUsers entries.
                if (BasePlayer.this.pos == 0) {
                    casinoStage.screen.getdialogThongTin().onShow(GameManager.gI().mainInfo);
                } else {
                    for (int i = 0; i < casinoStage.nUsers; i++) {
                        casinoStage.players[i].btn_Info.setVisible(false);
                    }
                    // Repeated clicks toggle. While isTouch is false all flags are true and the
                    // popup opens; the next click passes false and closes it. The kick button is
                    // offered only with at most 4 users and a game id other than 3 or 12.
                    if (casinoStage.nUsers <= 4 && casinoStage.screen.game.gameID != 3 && casinoStage.screen.game.gameID != 12) {
                        setVisibleDuoi(!isTouch,!isTouch,!isTouch);
                    } else {
                        setVisibleDuoi(false,!isTouch,!isTouch);
                    }
                }

            }
        });

        img_Master = new Image(Assets.shared().atlasMain.findRegion("chuphong"));
        // The crown sits on the avatar's top-right corner, with its centre 10 px inside both
        // edges.
        img_Master.setPosition(img_Avatar.getX(Align.topRight) - img_Master.getWidth() / 2 - 10, img_Avatar.getY(Align.top) - img_Master.getHeight() / 2 - 10);
        // Must run before lbl_SoBai and setPosition use cardHand.
        initCardHand();
        lbl_SoBai = new Label("", Assets.shared().lblStyleLoaibai);
        // The count is centred in a fixed 160 by 216 box, which setPosition places at the hand's
        // origin.
        lbl_SoBai.setSize(160f, 216f);
        lbl_SoBai.setColor(Color.WHITE);
        lbl_SoBai.setTouchable(Touchable.disabled);
        lbl_SoBai.setAlignment(Align.center);

        btn_Invite = new GameButton("moi_choi") {
            @Override
            public void precessClicked() {
                RequestSender.onGetListInvite();
            }
        };
        btn_Invite.setOrigin(btn_Invite.getWidth() / 2, btn_Invite.getHeight() / 2);
        // Centred on the seat origin, where the avatar's centre is, so an empty seat shows the
        // invite button in the avatar's place.
        btn_Invite.setPosition(-btn_Invite.getWidth() / 2, -btn_Invite.getHeight() / 2);

        btn_Duoi = new GameButton("KICK", Assets.shared().button1, Assets.shared().lblStyle30, Color.WHITE) {
            @Override
            public void precessClicked() {
                // Kicks by nick, then runs the same toggle. isTouch is true while the popup is
                // open, so this closes it.
                RequestSender.onKick(BasePlayer.this.getName());
                if (casinoStage.nUsers <= 4 && casinoStage.screen.game.gameID != 3 && casinoStage.screen.game.gameID != 12) {
                    BasePlayer.this.setVisibleDuoi(!BasePlayer.this.isTouch,!BasePlayer.this.isTouch,!BasePlayer.this.isTouch);
                } else {
                    BasePlayer.this.setVisibleDuoi(false,!BasePlayer.this.isTouch,!BasePlayer.this.isTouch);
                }
            }
        };
        // Both popup buttons are scaled to 80 percent before setPosition lays them out, so the
        // layout uses the reduced sizes.
        btn_Duoi.setSize(btn_Duoi.getWidth() * 0.8f, btn_Duoi.getHeight() * 0.8f);
        btn_Duoi.setVisible(false);
        btn_Info = new GameButton("THÔNG TIN", Assets.shared().button2, Assets.shared().lblStyle30, Color.WHITE) {
            @Override
            public void precessClicked() {
                // Requests info by nick, then closes the popup with the same toggle.
                RequestSender.onViewInfoFriend(BasePlayer.this.getName());
                if (casinoStage.nUsers <= 4 && casinoStage.screen.game.gameID != 3 && casinoStage.screen.game.gameID != 12) {
                    BasePlayer.this.setVisibleDuoi(!BasePlayer.this.isTouch,!BasePlayer.this.isTouch,!BasePlayer.this.isTouch);
                } else {
                    BasePlayer.this.setVisibleDuoi(false,!BasePlayer.this.isTouch,!BasePlayer.this.isTouch);
                }
            }
        };
        btn_Info.setSize(btn_Info.getWidth() * 0.8f, btn_Info.getHeight() * 0.8f);
        btn_Info.setVisible(false);

        groupChat = new Voiqua();
        groupChat.setVisible(false);
        chip = new ChipStack();
        // A provisional home spot. setPosition overwrites it once the chip has been placed.
        xChip = chip.getX();
        yChip = chip.getY();
        // These three go on stageDialog instead of into the seat. setPosition and setVisibleDuoi
        // therefore place them in that stage's coordinates by adding the seat position.
        casinoStage.screen.stageDialog.addActor(btn_Duoi);
        casinoStage.screen.stageDialog.addActor(btn_Info);
        casinoStage.screen.stageDialog.addActor(groupChat);


        txtAction = new MessageLabel();
        // Centred on the seat origin, which is the avatar's centre.
        txtAction.setPosition(-txtAction.getWidth() / 2, -txtAction.getHeight() / 2);
        // Nhumayminh tables drop the action text a further half height, to -height instead of
        // -height/2.
        if(casinoStage instanceof  BettingTable) {
            txtAction.setY(-txtAction.getHeight());
        }
        // The action, win and special-win texts start hidden until a state change shows them.
        txtAction.onHide();
        txtWin = new Bovoe(casinoStage);
        txtWin.setPosition(-txtWin.getWidth() / 2, -txtWin.getHeight() / 2);
        txtWin.onHide();
        txtThangDacBiet = new COnlaufakfo();
        txtThangDacBiet.setPosition(-txtThangDacBiet.getWidth() / 2, -txtThangDacBiet.getHeight() / 2);
        txtThangDacBiet.onHide();

        // Add order is draw order: the invite button is drawn first, then the avatar under its
        // frame and the ring, then the bands, the crown and the texts on top.
        addActor(btn_Invite);
        addActor(img_Avatar);
        addActor(img_bgAvatar);
        addActor(tavang);
        addActor(bg_Name);
        addActor(bg_Money);
        addActor(lbl_Name);
        addActor(lbl_money);
        addActor(img_Master);
        addActor(txtAction);
        addActor(txtWin);

        // Only these three table types put the flying chips on the stage; elsewhere they are
        // created but not added.
        if (casinoStage instanceof PokerTable || casinoStage instanceof LiengTable || casinoStage instanceof XitoStage){
            // Added after the seat exists, so on these tables toFront in onBay can raise the chips
            // above everything else on casinoStage.
            casinoStage.addActor(bay1);
            casinoStage.addActor(bay2);
            casinoStage.addActor(bay3);
        }

        // Hook that runs after the fixed children exist and before the hand, count label, chip and
        // special-win text are added on top of them.
        initPlayer();

        addActor(cardHand);
        addActor(lbl_SoBai);
        lbl_SoBai.setVisible(false);
        addActor(chip);
        addActor(txtThangDacBiet);

        // A new seat starts empty, showing only the invite button.
        setEnablePlayer(false);
        // The last step. It places the seat and every piece that depends on cardHand, btn_Info,
        // btn_Duoi and chip.
        setPosition(pos);
    }

    /**
     * Compact seat: no turn ring, hand, chip, action text, or kick/info popups.
     */
    public BasePlayer(TableScreen casinoStage, int posServer) {
        this.casinoStage = casinoStage;
        this.pos = posServer;
        img_Avatar = new Image(Assets.shared().avatars[0]);
        if (posServer == 0){
            img_Avatar.setSize(img_Avatar.getWidth() * 0.75f, img_Avatar.getHeight() * 0.75f);
        } else {
            img_Avatar.setSize(img_Avatar.getWidth() * 0.75f, img_Avatar.getHeight() * 0.75f);
        }
        img_Avatar.setOrigin(Align.center);

        img_bgAvatar = new Image(Assets.shared().atlasMain.findRegion("avatar"));
        img_bgAvatar.setSize(img_bgAvatar.getWidth() * 0.75f, img_bgAvatar.getHeight() * 0.75f);
        img_bgAvatar.setTouchable(Touchable.disabled);
        img_bgAvatar.setOrigin(Align.center);

        // The group is sized to the avatar so the group-level click listener hits exactly the
        // avatar area.
        setSize(img_Avatar.getWidth(), img_Avatar.getHeight());
        setOrigin(Align.center);
        img_Avatar.setOrigin(Align.center);

        bg_Name = new Image(Assets.shared().atlasMain.findRegion("user_bg_name"));
        bg_Name.setTouchable(Touchable.disabled);
        bg_Money = new Image(Assets.shared().atlasMain.findRegion("user_bg_money"));
        bg_Money.setTouchable(Touchable.disabled);
        lbl_Name = new Label("Test", Assets.shared().lblStyle30Bold);
        lbl_Name.setSize(bg_Name.getWidth(), bg_Name.getHeight());
        lbl_Name.setEllipsis(true);
        lbl_Name.setAlignment(Align.center);
        lbl_Name.setTouchable(Touchable.disabled);
        lbl_Name.setEllipsis(true);
        lbl_money = new Label("1000", Assets.shared().lblStyle30Bold);
        lbl_money.setSize(bg_Money.getWidth(), bg_Money.getHeight());
        lbl_money.setColor(Color.valueOf("ffd02c"));
        lbl_money.setAlignment(Align.center);
        lbl_money.setTouchable(Touchable.disabled);
        lbl_money.setEllipsis(true);

        img_Master = new Image(Assets.shared().atlasMain.findRegion("chuphong"));
        // The crown starts hidden here, and setMaster shows it.
        img_Master.setVisible(false);
        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // The local seat opens its own dialog; others request friend info, except on
                // Anhuontay tables.
                if (pos == 0) {
                    casinoStage.screen.getdialogThongTin().onShow(GameManager.gI().mainInfo);
                } else {
                    if (!(casinoStage instanceof DiceTable))
                        RequestSender.onViewInfoFriend(getName());
                }

            }
        });
        btn_Invite = new GameButton("moi_choi") {
            @Override
            public void precessClicked() {
                RequestSender.onGetListInvite();
            }
        };
        btn_Invite.setOrigin(btn_Invite.getWidth() / 2, btn_Invite.getHeight() / 2);
        // Of the status texts, only txtWin exists on this seat. Methods that touch txtAction,
        // chip, cardHand, tavang or the popups need the full constructor.
        txtWin = new Bovoe(casinoStage);
        txtWin.onHide();

        setPosition(posServer);
        // Here the avatar sits with its bottom-left at the group origin, unlike the centred layout
        // of the full seat.
        img_Avatar.setPosition(0, 0);
        img_bgAvatar.setPosition(img_Avatar.getX(Align.center), img_Avatar.getY(Align.center), Align.center);
        txtWin.setPosition(img_Avatar.getX(Align.center)-txtWin.getWidth()/2, img_Avatar.getY(Align.center) - txtWin.getHeight()/2);
        bg_Name.setPosition(img_Avatar.getX(Align.center)-bg_Name.getWidth()/2, img_Avatar.getY() - bg_Name.getHeight()+20);
        bg_Money.setPosition(bg_Name.getX(Align.center) - bg_Money.getWidth() / 2, bg_Name.getY() - bg_Money.getHeight()-2);
        lbl_Name.setPosition(bg_Name.getX(), bg_Name.getY());
        lbl_money.setPosition(bg_Money.getX(), bg_Money.getY());
        // The invite button covers the avatar's centre, as on the full seat.
        btn_Invite.setPosition(img_Avatar.getX(Align.center) - btn_Invite.getWidth() / 2, img_Avatar.getY(Align.center) - btn_Invite.getHeight() / 2);
        img_Master.setPosition(img_Avatar.getX(Align.topRight) - img_Master.getWidth() / 2 - 10, img_Avatar.getY(Align.top) - img_Master.getHeight() / 2 - 10);

        addActor(img_Avatar);
        addActor(img_bgAvatar);
        addActor(bg_Name);
        addActor(bg_Money);
        addActor(lbl_Name);
        addActor(lbl_money);
        // Slot 11 never gets an invite button.
        if (posServer != 11){
            addActor(btn_Invite);
        }
        addActor(img_Master);
        addActor(txtWin);
    }

    /**
     * Builds nothing: casinoStage and every child actor stay null.
     */
    public BasePlayer(TableScreen casinoStage) {


    }

    /**
     * Runs from the constructor. A subclass override therefore runs before that subclass's own
     * field initialisers. The local seat differs only in the sixth argument.
     */
    protected void initCardHand() {

        if (pos == 0) {
            cardHand = new CardGroup(1, 550, false, 13, false, true,casinoStage.screen.game);
        } else {
            cardHand = new CardGroup(1, 550, false, 13, false, false,casinoStage.screen.game);
        }
    }

    /**
     * Returns the nick, not the display name; kick and info requests send this, and it is empty
     * after setExit.
     */
    @Override
    public String getName() {
        return name;
    }

    /**
     * Records the change against the previous balance before storing the new one. For example,
     * 1000 then 1500 gives "+" plus formatMoney(500), 1000 then 800 gives "-" plus
     * formatMoney(200), and no change gives "". setMoney2 and CreateInfoPlayer set the balance
     * without touching moneyFly, so the next delta is measured from them.
     */
    public void setMoney(long folowMoney) {
        // Computed before this.folowMoney is overwritten. Swapping the two steps would make the
        // delta always 0.
        long value = folowMoney - this.folowMoney;
        if (value == 0) {
            moneyFly = "";
        } else if (value > 0) {
            moneyFly = "+" + GameManager.formatMoney(value);
        } else {
            moneyFly = "-" + GameManager.formatMoney(-value);
        }
        this.folowMoney = folowMoney;
        // The label always shows the new balance, whatever the delta was.
        this.lbl_money.setText("" + GameManager.formatMoney(folowMoney));
    }
    public void setMoney2(long mone) {
        this.folowMoney = mone;
        lbl_money.setText("" + GameManager.formatMoney(folowMoney));
    }
    /**
     * Takes the win amount itself as the delta; the stored balance and its label are left
     * unchanged.
     */
    public void setMoneyMB(long avaMoneyWin) {
        long value = avaMoneyWin;
        if (value == 0) {
            moneyFly = "";
        } else if (value > 0) {
            moneyFly = "+" + GameManager.formatMoney(value);
        } else {
            moneyFly = "-" + GameManager.formatMoney(-value);
        }
    }
    public long getFolowMoney() {
        return folowMoney;
    }

    public void setPlaying(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    /**
     * Restarts the countdown from zero. time_run is compared with summed frame deltas, so it is in
     * seconds.
     */
    public void setTurn(boolean isTurn, int time_run) {
        this.isTurn = isTurn;
        // Zeroing dura and percent restarts the ring fill, even when a turn is already running.
        dura = 0;
        percent = 0;
        this.time_run = time_run;
        // The ring is only visible during a turn, and act keeps it hidden at all other times.
        tavang.setVisible(isTurn);
    }

    public boolean isTurn() {
        return isTurn;
    }

    /**
     * Overloads Actor.setPosition(float, float). Slots 0 to 8 index positionPlayer; any other
     * value leaves the group where it is but still lays out the buttons, label and chip.
     */
    public void setPosition(int trans) {
        switch (trans) {
            case 0:
                // Each slot's point is in the parent's coordinates. The seat origin, which is the
                // avatar's centre, lands on that point.
                setPosition(casinoStage.positionPlayer[0].x, casinoStage.positionPlayer[0].y);
                break;
            case 1:
                setPosition(casinoStage.positionPlayer[1].x, casinoStage.positionPlayer[1].y);
                break;
            case 2:
                setPosition(casinoStage.positionPlayer[2].x, casinoStage.positionPlayer[2].y);
                break;
            case 3:
                setPosition(casinoStage.positionPlayer[3].x, casinoStage.positionPlayer[3].y);
                break;
            case 4:
                setPosition(casinoStage.positionPlayer[4].x, casinoStage.positionPlayer[4].y);
                break;
            case 5:
                setPosition(casinoStage.positionPlayer[5].x, casinoStage.positionPlayer[5].y);
                break;
            case 6:
                setPosition(casinoStage.positionPlayer[6].x, casinoStage.positionPlayer[6].y);
                break;
            case 7:
                setPosition(casinoStage.positionPlayer[7].x, casinoStage.positionPlayer[7].y);
                break;
            case 8:
                setPosition(casinoStage.positionPlayer[8].x, casinoStage.positionPlayer[8].y);
                break;
        }

        // btn_Info is centred on the avatar in stage coordinates, with its bottom 5 above the seat
        // origin. With the seat at (400, 300), the avatar at x -60 with width 120, and a 160 px
        // button: x = 400 - 60 + 60 - 80 = 320.
        btn_Info.setPosition(getX() + img_Avatar.getX() + img_Avatar.getWidth() / 2 - btn_Info.getWidth() / 2, getY() + 5);
        // btn_Duoi sits in the same column, with its top 5 below the seat origin.
        btn_Duoi.setPosition(btn_Info.getX(), getY() - btn_Duoi.getHeight() - 5);
        // Reads cardHand, so the hand must already exist.
        lbl_SoBai.setPosition(cardHand.getX(), cardHand.getY());
        // The ring is centred on the seat origin, which is the avatar's centre.
        tavang.setPosition(0, 0, Align.center);
        // Default chip offsets cover slots 0 to 4 only; slots 5 to 8 keep their previous spot
        // unless a table type below sets one. Slot 1, for example, with a 120 px avatar centred at
        // the origin: y = -60 - 60 = -120.
        switch (trans) {
            case 0:
                // Slot 0 puts the chip above the avatar. With a 120 px avatar at y -60: y = -60 +
                // 120 + 40 = 100.
                chip.setPosition(180, img_Avatar.getY() + img_Avatar.getHeight() + 40);
                break;
            case 1:
                chip.setPosition(-125, img_Avatar.getY() - img_Avatar.getHeight() / 2);
                break;
            case 2:
                // Slot 2 sits 10 higher than slot 1. Slots 3 and 4 mirror to the right, at x 145
                // and x 125.
                chip.setPosition(-125, img_Avatar.getY() - img_Avatar.getHeight() / 2+10);
                break;
            case 3:
                chip.setPosition(145, img_Avatar.getY() - img_Avatar.getHeight() / 2+10);
                break;
            case 4:
                chip.setPosition(125, img_Avatar.getY() - img_Avatar.getHeight() / 2);
                break;
        }

        // Some tables override the default chip placement
        if (casinoStage instanceof PokerTable) {
            switch (trans) {
                case 0:
                    // Poker moves slot 0's chip down to 15 below the avatar's top, instead of 40
                    // above it.
                    chip.setPosition(180, img_Avatar.getY() + img_Avatar.getHeight() - 15);
                    break;
                case 1:
                case 2:
                    // Left-hand seats flip the chip stack before placing it.
                    chip.setLeft();
                    chip.setPosition(-265, img_Avatar.getY() - img_Avatar.getHeight() / 2);
                    break;
                case 3:
                case 4:
                    chip.setPosition(110, img_Avatar.getY() - img_Avatar.getHeight() / 2);
                    break;
            }
        } else if (casinoStage instanceof XitoStage) {
            switch (trans) {
                case 0:
                    // On Xito tables slot 0's chip sits 10 above the avatar's top.
                    chip.setPosition(180, img_Avatar.getY() + img_Avatar.getHeight() + 10);
                    break;
                case 1:
                case 2:
                    chip.setLeft();
                    chip.setPosition(-265, img_Avatar.getY() - img_Avatar.getHeight() / 2);
                    break;
                case 3:
                case 4:
                    chip.setPosition(110, img_Avatar.getY() - img_Avatar.getHeight() / 2);
                    break;
            }
        } else if (casinoStage instanceof BaCayTableScreen) {
            switch (trans) {
                case 0:
                    chip.setPosition(80, img_Avatar.getY() + img_Avatar.getHeight() + 35);
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                    // Three-card tables split the seats into slots 1 to 4 on the left and 5 to 8
                    // on the right. With the avatar's bottom at -60, the left chip goes to (-285,
                    // -150).
                    chip.setPosition(-285, img_Avatar.getY() - 90);
                    break;
                case 5:
                case 6:
                case 7:
                case 8:
                    chip.setPosition(115, img_Avatar.getY() - 90);
                    break;
            }
        } else if (casinoStage instanceof LiengTable) {
            switch (trans) {
                case 0:
                    chip.setPosition(80, img_Avatar.getY() + img_Avatar.getHeight() + 35);
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                    // Same split as the three-card table, but 80 below the avatar's bottom instead
                    // of 90.
                    chip.setPosition(-285, img_Avatar.getY() - 80);
                    break;
                case 5:
                case 6:
                case 7:
                case 8:
                    chip.setPosition(115, img_Avatar.getY() - 80);
                    break;
            }
        }
        // Home spot that flyMoney_Thang slides the chip back to; keep this after every placement
        // above.
        xChip = chip.getX();
        yChip = chip.getY();
    }
    public void setPoschi(byte chi){
    }
    /**
     * Parameter roles: visible is the kick button, visileInfo is the info button and also becomes
     * the isTouch field, isTouch asks for friend info at once when the kick button ends up hidden.
     * The isTouch parameter shadows the field: the field is written from visileInfo, and the
     * parameter is read in the else branch.
     */
    public void setVisibleDuoi(boolean visible, boolean visileInfo,boolean isTouch) {
        // only the room master may see the kick button
        if (!GameManager.gI().mainInfo.nick.equals(casinoStage.masterID)) {
            visible = false;
        }

        // The backdrop is only ever shown here; it is hidden again by its own click handler.
        if(visible || visileInfo || isTouch) {
            // Raised only when something opens. A call with all flags false leaves the backdrop as
            // it is.
            bkgFull.setVisible(true);
        }
        btn_Duoi.setVisible(visible);
        // The field stores visileInfo, not the isTouch parameter, so the next avatar click passes
        // the opposite flags. After an open with (true, true, true) the field is true, so the next
        // click sends (false, false, false) and closes the popup.
        this.isTouch = visileInfo;
        // The info button is only shown together with the kick button. A seat that is not room
        // master never sees either, and a click that passes isTouch true goes straight to the
        // friend-info request.
        if (visible) {
            btn_Info.setVisible(visileInfo);
            // Both buttons sit on stageDialog, so the seat's getX/getY must be added to turn
            // avatar coordinates into stage coordinates.
            btn_Info.setPosition(getX() + img_Avatar.getX() + img_Avatar.getWidth() / 2 - btn_Info.getWidth() / 2, getY() + 5);
            btn_Duoi.setPosition(btn_Info.getX(), getY() - btn_Duoi.getHeight() - 5);
        } else {
            btn_Info.setVisible(false);
            if(isTouch) {
                RequestSender.onViewInfoFriend(getName());
            }
        }
    }

    /**
     * Zero clears the hand and hides the count. Any other value, negatives included, is shown as
     * text.
     */
    public void setSobai(int i) {
        if (i == 0) {
            cardHand.removeAllCard();
            lbl_SoBai.setText("");
            lbl_SoBai.setVisible(false);
        } else {
            // Any non-zero count is shown as plain text, so 13 shows as "13". The hand itself is
            // left untouched.
            lbl_SoBai.setText("" + i);
            lbl_SoBai.setVisible(true);
        }
    }

    public boolean isMaster() {
        return isMaster;
    }

    public void setMaster(boolean isMaster) {
        img_Master.setVisible(isMaster);
        this.isMaster = isMaster;
    }

    /**
     * idAvata -1 means a remote avatar link, and an index past the end falls back to avatar 0. Any
     * other negative index, or a null link, throws; the outer catch turns that into avatar 0 as
     * well.
     */
    public void CreateInfoPlayer(PlayerInfo playerInfo) {
        // Makes the avatar, bands and labels visible before the data fills them.
        setEnablePlayer(true);
        try {
            if (playerInfo.idAvata != -1) {
                if (playerInfo.idAvata >= Assets.shared().avatars.length) {
                    img_Avatar.setDrawable(new TextureRegionDrawable(Assets.shared().avatars[0]));
                } else {
                    img_Avatar.setDrawable(new TextureRegionDrawable(Assets.shared().avatars[playerInfo.idAvata]));
                }
            } else {
                if (!playerInfo.link_avatar.equals("")) {
                    isUpdate_Avatar = true;
                    try {
                        // The loader gets this seat, the image to fill and the nick. If it throws
                        // while starting, the avatar falls back to avatar 0.
                        ImageLoader.requestAvata(this, playerInfo.link_avatar, img_Avatar,playerInfo.nick);
                    }catch (Exception e){
                        img_Avatar.setDrawable(new TextureRegionDrawable(Assets.shared().avatars[0]));
                        e.printStackTrace();
                    }
                } else {
                    isUpdate_Avatar = true;
                    img_Avatar.setDrawable(new TextureRegionDrawable(Assets.shared().avatars[0]));
                }
            }
        } catch (Exception e) {
            img_Avatar.setDrawable(new TextureRegionDrawable(Assets.shared().avatars[0]));
            e.printStackTrace();
        }
        // displayname keeps the raw value even when the label shows the nick instead.
        displayname = playerInfo.displayname;
        name = playerInfo.nick;
        userID = playerInfo.userID;
        // An empty display name falls back to the nick.
        if (!playerInfo.displayname.equals("")) {
            lbl_Name.setText(playerInfo.displayname);
        } else {
            lbl_Name.setText(playerInfo.nick);
        }
        folowMoney = playerInfo.folowMoney;
        lbl_money.setText("" + GameManager.formatMoney(folowMoney));
        setMaster(playerInfo.isMaster);
        setReady(playerInfo.isReady);
        this.serverPos = playerInfo.posServer;
        cardHand.removeAllCard();
        // setSobai(0) repeats the hand clear and also hides the count label.
        setSobai(0);
        isSit = true;
        // The seat is now taken but not in a hand. The action text is cleared last.
        isPlaying = false;
        txtAction.onHide();
    }

    /**
     * LANGUAGE 0 selects the English text; any other value selects Vietnamese.
     */
    public void setReady(boolean isReady) {
        this.isReady = isReady;
        if (isReady)
            txtAction.onShow(MainGame.LANGUAGE == 0 ? "Ready" : "Sẵn Sàng");
        else {
            txtAction.onHide();
        }
    }
    /**
     * Sets the flag only; the action text is left as it is.
     */
    public void setReady2(boolean isReady) {
        this.isReady = isReady;
    }

    public boolean isReady() {
        return isReady;
    }

    /**
     * cardHand3Cay may be null on seats without it; the exception is swallowed so the rest of the
     * reset still runs.
     */
    public void resetData() {
        // Closes any open popup. With all flags false, no info request is sent.
        setVisibleDuoi(false,false,false);
        lbl_SoBai.setVisible(false);
        cardHand.reSet();
        cardHand.setAllMo(false);
        cardHand.removeAllCard();
        try {
            // Both steps sit in one try, so a failure in setAllMo also skips removeAllCard.
            cardHand3Cay.setAllMo(false);
            cardHand3Cay.removeAllCard();
        } catch (Exception e) {
        }
        // Stopping the flights first keeps a pending hide action from running after the reset.
        bay1.clearActions();
        bay1.setVisible(false);
        bay2.clearActions();
        bay2.setVisible(false);
        bay3.clearActions();
        bay3.setVisible(false);
        txtAction.onHide();
        txtWin.onHide();
        if (txtThangDacBiet != null)
            txtThangDacBiet.onHide();
        // txtTypecard is public and never assigned in this class, hence the null check.
        if (txtTypecard != null) {
            txtTypecard.onHide();
        }
    }
    /**
     * Same as resetData() except that cardHand is left as it is.
     */
    public void resetData(float dl) {
        setVisibleDuoi(false,false,false);
        lbl_SoBai.setVisible(false);

        try {
            cardHand3Cay.setAllMo(false);
            cardHand3Cay.removeAllCard();
        } catch (Exception e) {
        }
        bay1.clearActions();
        bay1.setVisible(false);
        bay2.clearActions();
        bay2.setVisible(false);
        bay3.clearActions();
        bay3.setVisible(false);
        txtAction.onHide();
        txtWin.onHide();
        if (txtThangDacBiet != null)
            txtThangDacBiet.onHide();
        if (txtTypecard != null) {
            txtTypecard.onHide();
        }
    }

    /**
     * Sounds play only for the local seat, rank 5 by nick instead of by pos. Ranks 0 and 4 set
     * every card's mo state to true, rank 1 sets it to false, and ranks 2 and 3 leave it
     * unchanged. Only ranks 1 and 5 show the win text.
     */
    public void setRank(int rank) {
        switch (rank) {
            case 0:
                if (pos == 0)
                    GameManager.gI().startMomAudio();
                cardHand.setAllMo(true);
                break;
            case 1:
                if (pos == 0)
                    GameManager.gI().startWinAudio();
                cardHand.setAllMo(false);
                break;
            case 2:
            case 3:
                if (pos == 0) {
                    GameManager.gI().startLostAudio();
                }
                break;
            case 4:
                if (pos == 0)
                    GameManager.gI().startLostAudio();
                cardHand.setAllMo(true);
                break;
            case 5:
                if (getName().equals(GameManager.gI().mainInfo.nick)) {
                    GameManager.gI().startUAudio();
                }
                break;
        }
        if (rank == 1 || rank == 5) {
            txtWin.onShow(true);
        }
        else {
            // Every rank, including values not listed above, calls txtWin.onShow; only ranks 1 and
            // 5 pass true.
            txtWin.onShow(false);
        }
    }
    /**
     * Does nothing while the chip is hidden. Otherwise the current amount flies to the pot and the
     * stack is hidden.
     */
    public void flyMoney() {
        if (chip.isVisible()) {
            // The amount is read before the chip is hidden, and onBay copies it to all three
            // flying chips.
            onBay(getMoneyChip());
            chip.setVisible(false);
        }
    }

    public void setSap3chi(boolean isSap) {
    }

    public void setThangTrang(int get) {
    }

    public void setXepXong(int check) {
    }

    public void setVisibleRank(boolean show) {
        // Hiding clears every card's mo state, and showing changes nothing.
        if (!show) {
            cardHand.setAllMo(false);
        }
    }

    /**
     * Non-positive amounts do nothing. The chip starts at screen centre, made local by subtracting
     * the group position, slides home over 0.8 s, then snaps there and is zeroed.
     */
    public void flyMoney_Thang(long sttToalMon, Stage stage) {
        if (sttToalMon > 0) {

            setMoneyChip(sttToalMon);
            // Example: with the seat at (200, 100), the chip starts at (_WIDTH_v/2 - 200,
            // _HEIGHT_v/2 - 100), which in stage terms is the screen centre.
            chip.setPosition(MainGame._WIDTH_v / 2 - getX(), MainGame._HEIGHT_v / 2 - getY());

            // Cancels any earlier slide, so a new win always starts from the centre.
            chip.clearActions();
            chip.addAction(Actions.sequence(
                    Actions.moveTo(xChip, yChip, 0.8f),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            // The amount is zeroed only after arrival, so it stays visible during
                            // the flight.
                            chip.setPosition(xChip, yChip);
                            setMoneyChip(0);
                        }
                    })));

        }
    }

    public void setExit() {
        setEnablePlayer(false);
        // userID goes back to its initial value of 0.
        userID = 0;
        displayname = "";
        name = "";
        lbl_Name.setText("");
        cardHand.removeAllCard();
        cardHand.setAllMo(false);
        cardHand.removeAllCard();

        // cardPhom may be null, but every element it holds must be non-null.
        if (cardPhom != null) {
            for (int i = 0; i < cardPhom.length; i++) {
                cardPhom[i].setAllMo(false);
                cardPhom[i].removeAllCard();
            }
        }
        resetData();
        isPlaying = false;
        setMaster(false);
        // setReady(false) also hides the action text.
        setReady(false);
        isTurn = false;
        txtAction.onHide();
        // Zeroes the chip amount but leaves the chip's visibility as it is.
        setMoneyChip(0);
        // The chat bubble lives on stageDialog, so the seat's own visibility does not cover it and
        // it is hidden here.
        groupChat.setVisible(false);
    }
    public void setExitHideCardMB() {

    }
    /**
     * There is no range check here, unlike CreateInfoPlayer; id must be a valid avatars index.
     */
    public void setAvatar(int id) {
        img_Avatar.setDrawable(new TextureRegionDrawable(Assets.shared().avatars[id]));

    }
    public void setMoneyChip(long value){
        chip.setMoneyChip(value);
    }
    public long getMoneyChip(){
        return  chip.getMoneyChip();
    }
    public void setSoChip(long value){
        chip.setSoChip(value);
    }

    /**
     * The invite button is always the inverse of the rest, so an empty seat shows only the invite
     * button.
     */
    public void setEnablePlayer(boolean enablePlayer) {
        btn_Invite.setVisible(!enablePlayer);
        img_Avatar.setVisible(enablePlayer);
        lbl_Name.setVisible(enablePlayer);
        lbl_money.setVisible(enablePlayer);
        bg_Name.setVisible(enablePlayer);
        bg_Money.setVisible(enablePlayer);
        img_bgAvatar.setVisible(enablePlayer);
    }

    public boolean isSit() {
        return isSit;
    }

    public void setSit(boolean isSit) {
        this.isSit = isSit;
    }

    /**
     * Turn countdown. With time_run 20: dura 16 gives 80 percent and red, dura 12 gives 60 and
     * yellow, and dura 8 gives 40 and green. Exactly 75 or exactly 55 matches neither of the first
     * two tests and is green.
     */
    @Override
    public void act(float delta) {
        // super.act advances the actions of this seat and its children before the countdown step.
        super.act(delta);
        if (isTurn) {
            dura += delta;
            // Once the elapsed time passes time_run, setTurn ends the turn, hides the ring and
            // zeroes dura. The fill is not updated on that frame.
            if (dura > time_run) {
                setTurn(false, 0);
            } else {
                percent = (dura*100)/time_run;
                if (percent > 75) {
                    tavang.setColor(Color.RED);
                    // The countdown sound is for the local seat only, and only once
                    // casinoStage.isStart is set.
                    if (pos == 0 && casinoStage.isStart) {
                        // In the red zone this call runs on every frame, not just when the zone is
                        // entered.
                        GameManager.gI().startCountDownAudio();
                    }
                } else if(percent > 55 && percent < 75){
                    tavang.setColor(Color.YELLOW);
                    if(pos == 0)
                      GameManager.gI().pauseCountDownAudio();
                } else {
                    tavang.setColor(Color.GREEN);
                    if (pos == 0 ) {
                        GameManager.gI().pauseCountDownAudio();
                    }
                }
                // The ring fill follows percent, so it grows from 0 to 100 over the turn.
                tavang.setPercentage(percent);
            }
        } else {
            // Outside a turn this runs every frame, keeping dura at zero and the ring hidden.
            setTurn(false, 0);
            if (pos == 0) {
                GameManager.gI().pauseCountDownAudio();
            }
        }
    }

    protected void initPlayer() {

    }

    /**
     * Only seated players. Running deal animations are cleared first so they cannot override the
     * reveal below.
     */
    public void setCardHandInFinishGame(int[] arrCard) {
        if (isSit) {

            // Indexed like arrCard, so posCard[i] is the laid-out spot of arrCard[i].
            Vector2[] posCard = new Vector2[arrCard.length];
            int numFristCard = cardHand.getSizeArrayCard();
            // The count is read before setArrCard replaces the hand, so it covers the cards that
            // were animating.
            for (int i = 0; i < numFristCard; i++) {
                cardHand.getCardbyPos(i).clearActions();
            }

            cardHand.setArrCard(arrCard, false, false, false);
            lbl_SoBai.setVisible(false);
            // Layout positions are taken after setArrCard. Each card then jumps to the hand origin
            // and slides back over 0.3 s. Cards not found get (0, 0) and are not animated.
            for (int i = 0; i < arrCard.length; i++) {
                if (cardHand.getCardbyID(arrCard[i]) != null)
                posCard[i] = new Vector2(cardHand.getCardbyID(arrCard[i]).getX(), cardHand.getCardbyID(arrCard[i]).getY());
                else posCard[i] = new Vector2(0, 0);
            }
            for (int i = 0; i < arrCard.length; i++) {
                if (cardHand.getCardbyID(arrCard[i]) != null) {
                    // Every found card starts at the hand's own origin, so the reveal fans out
                    // from a single point.
                    cardHand.getCardbyID(arrCard[i]).setPosition(0, 0);
                    cardHand.getCardbyID(arrCard[i]).addAction(Actions.moveTo(posCard[i].x, posCard[i].y, 0.3f));
                }

            }

        }
    }

    /**
     * The count label is shown only when not dealing and xepBai is set, and then shows
     * arrCard.length.
     */
    public void setCardHand(int[] arrCard,boolean chia, boolean xepBai,boolean  ansuy) {
        if (chia) {
            lbl_SoBai.setVisible(false);
        } else {
            if (!xepBai) {
                lbl_SoBai.setVisible(false);
            } else {
                lbl_SoBai.setVisible(true);
                lbl_SoBai.setText("" + arrCard.length);
            }
        }
        // The flags go to the hand unchanged; only the count label is decided here.
        cardHand.setArrCard(arrCard,chia,xepBai,ansuy);
    }
    /**
     * Same label rule as the four-argument version, with arrCard_mo passed straight to the hand.
     */
    public void setCardHand(int[] arrCard,int[] arrCard_mo,boolean chia, boolean xepBai,boolean  ansuy) {
        if (chia) {
            lbl_SoBai.setVisible(false);
        } else {
            if (!xepBai) {
                lbl_SoBai.setVisible(false);
            } else {
                lbl_SoBai.setVisible(true);
                lbl_SoBai.setText("" + arrCard.length);
            }
        }
        cardHand.setArrCard(arrCard,arrCard_mo,chia,xepBai,ansuy);
    }
    public void addToCardHand(int id, boolean isMyCard) {

    }
    public void addCardPhom(int[] listCard){

    }
    public void setCardPhom(int[] listCard){

    }
    public void setLoaiBai(int type) {

    }

    public void onEatCard(int eatCard) {

    }

    public int[] getEatCard() {
        return null;
    }

    public int[] getAllCardPhom() {
        return null;
    }

    /**
     * With isAnimation the sort runs on cardHand, whatever target is, and the sorted order is
     * applied only on the local seat. If the id is not found, the last card of target is used.
     */
    public void addToCard(CardGroup cardHand2, int cardID, boolean isVisible, boolean flip,boolean isAnimation) {
        final CardGroup target = cardHand2;
        final int cardID_Moi = cardID;
        // The card is added before the lookup so it already has a layout spot to slide to.
        target.addCard(cardID_Moi);
        if(isAnimation) {
            int[] newCard = Bietdaam.sort(cardHand.getArrCardAll());
            if (pos == 0)
                cardHand.setArrCard(newCard);
        }

        CardActor cardActorMoi = target.getCardbyID(cardID_Moi);
        if (cardActorMoi == null) {
            cardActorMoi = target.getCardbyPos(target.getSize() - 1);
        }
        cardActorMoi.setVisible(true);
        if (isVisible) {
            // The deal sound plays once for each card that is dealt visibly.
            GameManager.gI().startchiabaiAudio();
            // Clearing first stops an earlier slide from fighting this one.
            cardActorMoi.clearActions();

            // The layout spot is read before the card moves to the centre, because it becomes the
            // slide target.
            float xm = cardActorMoi.getX();
            float ym = cardActorMoi.getY();
            // deal the card from the middle of the screen
            cardActorMoi.setPosition(MainGame._WIDTH_v / 2 - cardActorMoi.getWidth() / 2 - target.getParent().getX(), MainGame._HEIGHT_v / 2 - cardActorMoi.getHeight() / 2 - target.getParent().getY());
            // reAddAllCard runs only after the slide ends.
            cardActorMoi.addAction(Actions.sequence(Actions.moveTo(xm, ym, Tintunong.speedCard),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                          target.reAddAllCard();
                        }
                    })));

        } else {
            cardActorMoi.setVisible(true);
        }

    }

    /**
     * Only codes 0, 1, 3, 5 and 7 show a label; 2, 4, 6, 8 and values outside 0 to 8 show nothing.
     */
    public void setAction(int getaction) {
        // Together, the range check and the switch leave the current text untouched for codes
        // outside 0 to 8 and for unlisted codes, instead of hiding it.
        if (getaction >= 0 && getaction <= 8) {
            switch (getaction){
                case 5:
                    txtAction.onShow(2f, MainGame.LANGUAGE == 0 ? "Fold" : "Úp Bỏ");
                    break;
                case 0:
                    txtAction.onShow(2f, MainGame.LANGUAGE == 0 ? "Check" : "Xem Bài");
                    break;
                case 7:
                    txtAction.onShow(2f, MainGame.LANGUAGE == 0 ? "Raise" : "Tố");
                    break;
                case 3:
                    txtAction.onShow(2f, MainGame.LANGUAGE == 0 ? "Call" : "Theo");
                    break;
                case 1:
                    txtAction.onShow(2f, MainGame.LANGUAGE == 0 ? "Give up" : "Bỏ Lượt");
                    break;
            }
        }
    }

    /**
     * Only raises the turn flag; dura, time_run and the ring keep their state. With time_run 0 the
     * next act ends the turn at once.
     */
    public void setReceiveTurnTime(long turntime){
        isTurn = true;
    }

    /**
     * The source card must be looked up before removeCardByID, because its position is the
     * animation's start. An empty source returns early.
     */
    public void addToCardFromCard(CardGroup targetFrome, CardGroup targetTo, int cardID, boolean isAnimation) {
        final CardGroup target = targetTo;
        final int cardIDMoi = cardID;
        CardActor cardActorMoi = targetFrome.getCardbyID(cardIDMoi);
        // This check comes after the lookup, so an empty source returns before getCardbyPos(0) is
        // reached.
        if (targetFrome.getSize() == 0) {
            return;
        }
        if (cardActorMoi == null)
            cardActorMoi = targetFrome.getCardbyPos(0);

        // Start point in the seat's parent coordinates, which is why the seat's own offset is
        // added.
        float xCard = getX() + cardActorMoi.getX();
        float yCard = getY() + cardActorMoi.getY();
        targetFrome.removeCardByID(cardIDMoi);

        // Added to the destination before the lookup so its layout spot exists.
        target.addCard(cardIDMoi);
        CardActor cardActorTo = target.getCardbyID(cardIDMoi);
        if (cardActorTo == null) {
            cardActorTo = target.getCardbyPos(target.getSize() - 1);
        }
        // Made relative to the destination card's parent so the card slides from where it was to
        // its new layout spot.
        final float x = xCard - cardActorTo.getParent().getX();
        final float y = yCard - cardActorTo.getParent().getY();
        final float actionx = cardActorTo.getX();
        final float actiony = cardActorTo.getY();
        // Example: a source card at (30, 0) in a seat at (400, 300) starts at (430, 300). If the
        // destination's parent is at (100, 50), the card jumps to (330, 250) and then slides to
        // its layout spot.
        cardActorTo.setPosition(x, y);
        // Uses Tintunong.speedCard, the same duration as dealing in addToCard.
        cardActorTo.addAction(Actions.moveTo(actionx, actiony, Tintunong.speedCard));
    }
    /**
     * Three chips of the same amount leave this seat's chip spot, converted to stage coordinates
     * by adding the group position. They reach the pot after 0.3, 0.5 and 0.7 s and each hides
     * 0.08 s later. Clearing actions first lets a repeat call restart the flight.
     */
    public void onBay(long money){
        // All three chips carry the full amount, not a third each.
        bay1.setMoneyChip(money);
        bay2.setMoneyChip(money);
        bay3.setMoneyChip(money);

        // On tables that added them, toFront makes them the last children of casinoStage, so they
        // are drawn over the seats.
        bay1.toFront();
        bay2.toFront();
        bay3.toFront();
        // Raised after the flying chips, so on these tables the pot chip is drawn above them.
        if(casinoStage instanceof  BettingTable){
            ((BettingTable)casinoStage).chip_tong.toFront();
        }else if(casinoStage instanceof  BaCayTableScreen){
            ((BaCayTableScreen)casinoStage).chip_tong.toFront();
        }

        bay1.clearActions();
        bay2.clearActions();
        bay3.clearActions();

        // Example: a seat at (400, 300) with its chip at (-125, -120) launches all three from
        // (275, 180).
        bay1.setPosition(getX()+chip.getX(), getY() +chip.getY());
        bay2.setPosition(getX()+chip.getX(), getY() +chip.getY());
        bay3.setPosition(getX()+chip.getX(), getY() +chip.getY());

        // Shown only after repositioning, so they never flash at their old spot.
        bay1.setVisible(true);
        bay2.setVisible(true);
        bay3.setVisible(true);

        // Returning true ends this action in its first frame.
        bay1.addAction(Actions.sequence(Actions.moveTo(casinoStage.chip_tong.getX(), casinoStage.chip_tong.getY()+5, 0.3f),Actions.delay(0.08f),new Action() {
            @Override
            public boolean act(float delta) {
                bay1.setVisible(false);
                return true;
            }
        }));
        // bay2 and bay3 aim 2 px left of bay1 and arrive later, so the three land as a small
        // staggered stack on the pot.
        bay2.addAction(Actions.sequence(Actions.moveTo(casinoStage.chip_tong.getX()-2, casinoStage.chip_tong.getY()+5, 0.5f),Actions.delay(0.08f),new Action() {
            @Override
            public boolean act(float delta) {
                bay2.setVisible(false);
                return true;
            }
        }));
        bay3.addAction(Actions.sequence(Actions.moveTo(casinoStage.chip_tong.getX()-2, casinoStage.chip_tong.getY()+5, 0.7f),Actions.delay(0.08f),new Action() {
            @Override
            public boolean act(float delta) {
                bay3.setVisible(false);
                return true;
            }
        }));
    }
}
