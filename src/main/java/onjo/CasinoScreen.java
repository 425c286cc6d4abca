/*
 * Hosts every table-game stage plus one shared overlay stage, and switches which table is drawn
 * and fed input while dialogs, menus and mini-games stay on top. initGameDownload must run first:
 * it builds all tables, the top and bottom menus and the notice text, and creates most dialogs
 * through their lazy getters. setStage(StateGame) records the previous state, may close dialogs,
 * then calls the private setStage(GameStage), which opens the stage, rebuilds the input
 * multiplexer and shows or hides the menus. setCasino turns a numeric game type into a state and a
 * card type. Each frame, update acts and draw renders the current stage first, then stageDialog.
 */
package onjo;

import brasazo.CardActor;
import casino.TableScreen;
import brasazo.GameStage;
import brasazo.ChangePhoneDialog;
import brasazo.InfoDialog;
import brasazo.NotiText;
import brasazo.RankDialog;
import brasazo.SettingDialog;
import casino.SlotGame;
import brasazo.SlotHistoryDialog;
import brasazo.SlotPopupWindow;
import brasazo.SysaRioHistoryDialog;
import brasazo.Toast;
import brasazo.TransferHistoryDialog;
import brasazo.AdmNotifyDialog;
import brasazo.MiniWheelPopup;
import brasazo.SysaRioGuideDialog;
import brasazo.UserInfoDialog;
import casino.widget.SlotBoard;
import brasazo.viecbang.BauCuaScreen;
import brasazo.viecbang.SlotThanTaiHistoryDialog;
import game.table.widget.EvenOddPickerWindow;
import brasazo.viecbang.thangibnh.CardTableScreen;
import brasazo.viecbang.thangibnh.Thenhung;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import onjo.vutbay.MiniPokerRankDialog;
import onjo.vutbay.SlotThanTaiRankDialog;
import onjo.vutbay.NotificationDialog;
import onjo.vutbay.SlotThanTaiGame;
import onjo.vutbay.MiniPokerHistoryDialog;
import onjo.vutbay.GuideDialog;
import onjo.vutbay.HistoryDialog;
import onjo.vutbay.InAppPurchaseDialog;
import onjo.vutbay.SlotLineDialog;
import onjo.vutbay.MiniPokerPopup;

import xoso.LotteryGuideDialog;
import xoso.TwoPlayerTable;
import xoso.DiscardTableScreen;
import xoso.LotteryGameDialog;
import xoso.SlotMachine;
import xoso.LotteryState;
import xoso.StatisticsDialog;
import xoso.PhomTable;
import xoso.SlotRankDialog;
import xoso.LotteryDialog;
import xoso.xosothuong.CaptchaDialog;
import xoso.xosothuong.LotteryHelpDialog;
import xoso.xosothuong.LotteryBuyDialog;
import xoso.xosothuong.XitoStage;
import xoso.xosothuong.EditBetPopup;
import xoso.xosothuong.LoginMenuScreen;

import evrirel.MiniGameIcon;
import evrirel.LiengTable;
import sysario.SysaRioPanel;
import evrirel.ChatPanel;
import evrirel.Toast2;
import evrirel.PokerTable;
import evrirel.UserPanel;
import lorsavo.LorsaVoScreen;
import evrirel.BaCayTableScreen;
import evrirel.BottomMenuGroup;
import game.InviteWindow;
import game.MailWindow;
import game.AvatarWindow;

public class CasinoScreen extends BaseScreen {
    /**
     * Static, so one value is shared by every instance of this screen; no method in this class
     * reads or writes it.
     */
    public static CustomTextField curent_textfield;
    /**
     * Field initialisers run after the BaseScreen constructor returns, so this stage is built with
     * whatever viewport that constructor left. It is drawn after the current table and placed
     * first in every input multiplexer, so its actors appear on top and get events before the
     * table does.
     */
    public Stage stageDialog = new GameStage(viewport, this);
    public RoomSelectStage room;
    /**
     * Every constant here has its own case in setStage(StateGame). LOGIN, MENU and ROOM close all
     * dialogs and use one background; the table states keep open dialogs and use another.
     */
    public enum StateGame {LOGIN, MENU, ROOM, TLMN, PHOM, POKER5, XITO, LIENG5, BACAY5, LORSAVO, SAM, XOCDIA, TLMNSL, SAMSOLO, BAUCUA };
    /**
     * stateGame is the state most recently passed to setStage(StateGame). backState is the state
     * it replaced, so it stays null until the second call.
     */
    public StateGame stateGame, backState;
    public LoginMenuScreen login;
    public LobbyStage menu;

    private CardTableScreen tlmnStage;
    private PhomTable phomStage;
    private PokerTable pokerStage5;
    private XitoStage xitoStage;
    private LiengTable liengStage5;
    private BaCayTableScreen bacayStage5;
    private LorsaVoScreen lorsavoStage;
    private DiscardTableScreen xamStage;
    private DiceTable xocDiaStage;
    /**
     * Null until the first setStage call. draw, update and the keyboard hooks check for null, so
     * the screen can render before any stage is chosen.
     */
    public GameStage curentStage;
    /**
     * Starts as tlmnStage in initGameDownload. After that only setCasino changes it, by casting
     * curentStage once a table has been opened.
     */
    public TableScreen curentCasino;
    private Toast toast;
    private Toast2 toast2;
    private ConfirmDialog2 dialogConfirm;
    private DepositDialog dialogNapTien;
    private CalendarDialog dialogGiftMoney;
    private TopUpDialog dialogDoiThuong;
    private MailWindow dialogHomThu;
    private SysaRioHistoryDialog dialogLSSysaRio;
    private TransferDialog dialogChangePass;
    private AvatarWindow dialogAvatar;
    private InAppPurchaseDialog dialogInAppPurchase;
    private ForgetPassDialog dialogForgetPass;
    private ConfirmDialog dialogConfirm3;
    private InviteDialog dialogMoiBan;
    private InviteWindow dialogMoiChoi;
    private SysaRioGuideDialog dialogHuongDanSysaRio;
    private onjo.InfoDialog dialogInfoSysaRio;
    private SkCreateDialog dialogSukien;
    private AdmNotifyDialog dialogThongBaoADM;
    private TransferHistoryDialog dialogLSChuyenTien;
    private SendMoneyDialog dialogTranfer;
    private SysaRioPanel groupSysaRio;
    private MiniGameIcon iconMiniGame;
    private SettingDialog dialogSetting;
    private PatternDialog dialogSoiCau;
    private ChangePhoneDialog dialogDoiSDT;
    private WithdrawDialog dialogRutTien;
    private MiniWheelPopup miniVongQuay;

    private SlotPopupWindow dialogHuongDanSlot;
    private SlotLineDialog dialogChonDongSlot;
    private SlotRankDialog dialogBXHSLot;
    private SlotHistoryDialog dialogLSSlot;
    public SlotGame slotGame;

    public SlotThanTaiGame slotGameThanTai;
    private SlotThanTaiHistoryDialog dialogLSSlotThanTai;
    private SlotThanTaiRankDialog dialogBXHSLotThanTai;
    private EvenOddPickerWindow dialogChonDongSlotThanTai;
    private HistoryDialog dialogHuongDanSlotThanTai;

    private InfoDialog dialogDatTen;
    private UserInfoDialog dialogThongTin;
    private ChatPanel chat;

    private CaptchaDialog dialogCaptcha;
    private RankDialog dialogBangXH;
    private onjo.HistoryDialog dialogLichSuGiaoDich;

    private PhoneVerifyPopup dialogXacThucSDT;



    private xoso.xosothuong.TwoPlayerTable samSoloStage;

    private LotteryState xoSoSieuToc;
    
    private LotteryHelpDialog dialogHDXSThuong;
    private LotteryBuyDialog dialogMuaXSThuong;
    private EditBetPopup dialogTienCuocXSThuong;

    private LotteryGameDialog dialogGameXoSo;
    private LotteryDialog dialogMuaXSSieuToc;
    private xoso.HistoryDialog dialogLSXSSieuToc;
    private xoso.InfoDialog dialogTienCuoc;
    private LotteryGuideDialog dialogHDXoSo;
    private StatisticsDialog dialogThongKeXSSieuToc;

    private MiniPokerPopup groupMiniPoker;
    private MiniPokerRankDialog dialogBXHMiniPoker;
    private MiniPokerHistoryDialog dialogLSMiniPoker;
    private GuideDialog dialogHDMiniPoker;

    private TwoPlayerTable tlmnSoloStage;
    private BauCuaScreen bauCuaStage;
    public UserPanel groupMenuTop;
    public BottomMenuGroup groupMenuBottom;
    public NotiText textNoti;

    /**
     * Shared by every dialog the getters build. It is created during field initialisation, so
     * Assets.shared() must already be usable when this screen is constructed.
     */
    public Window.WindowStyle windowStyle = new Window.WindowStyle(Assets.shared().font46Bold, Color.WHITE, null);

    /**
     * The constructor body runs after all field initialisers, so windowStyle and stageDialog
     * already exist here. That lets the waiting dialog be built before initGameDownload, so it can
     * be shown while the rest loads.
     */
    public CasinoScreen(MainGame gameH) {
        super(gameH);
        getdialogWaitting();
    }

    /**
     * Must run before setStage, setCasino or setStatus. Until it runs, the table fields, menu,
     * groupMenuTop, groupMenuBottom and textNoti are null, and those methods use them without a
     * null check. It also creates most dialogs through their getters. Each getter builds its
     * object only once, so a later getter call returns the same instance and does not add a
     * duplicate actor.
     */
    public void initGameDownload() {
        login = new LoginMenuScreen(this);
        menu = new LobbyStage(this);
        room = new RoomSelectStage(this);
        tlmnStage = new CardTableScreen(this);
        phomStage = new PhomTable(this);
        pokerStage5 = new PokerTable(this);
        xitoStage = new XitoStage(this);
        liengStage5 = new LiengTable(this);
        bacayStage5 = new BaCayTableScreen(this);
        lorsavoStage = new LorsaVoScreen(this);
        xamStage = new DiscardTableScreen(this);
        samSoloStage = new xoso.xosothuong.TwoPlayerTable(this);
        xocDiaStage = new DiceTable(this);
        tlmnSoloStage = new TwoPlayerTable(this);
        bauCuaStage = new BauCuaScreen(this);
        // Gives curentCasino a table before any game type has been chosen. setCasino replaces it
        // as soon as a mapped type arrives.
        curentCasino = tlmnStage;
        getdialogThongBaoADM();
        // Already created by the constructor, so this call just returns the existing dialog.
        getdialogWaitting();
        // The SysaRio panel adds itself to stageDialog on first creation. It is built before
        // textNoti and the menus, so those actors are added after it and draw above it.
        getGroupSysaRio();
        getdialogThongBao();
        getdialogSetting();
        getdialogConfirm();
        getdialogNapTien();
        getdialogGiftMoney();
        getdialogDoiThuong();
        getdialogHomThu();
        getdialogDatTen();
        getdialogThongTin();
        getdialogChangePass();
        getdialogAvatar();
        getdialogInAppPurchase();
        getdialogForgetPass();
        getdialogNhapSDT();
        getdialogConfirm3();
        getdialogMoiBan();
        getdialogMoiChoi();
        getdialogHuongDanSysaRio();
        getdialogInfoSysaRio();
        getdialogLSSysaRio();
        getdialogLSChuyenTien();
        getdialogTranfer();
        getdialogSoiCau();
        getdialogDoiSDT();
        getdialogRutTien();
        getdialogLSMiniPoker();
        getdialogHDMiniPoker();
        getdialogBXHMiniPoker();
        getDialogBangXH();
        textNoti = new NotiText(stageDialog, game);
        textNoti.toBack();
        stageDialog.addActor(textNoti);
        // Tapping the notice text opens the admin-notification dialog. getdialogThongBaoADM
        // returns the instance created at the top of this method.
        textNoti.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                getdialogThongBaoADM().onShow();
            }
        });
        // The top menu must exist and have its size before textNoti is placed, because the next
        // lines use its y position and height.
        groupMenuTop = new UserPanel(this);
        groupMenuTop.onHide();
        stageDialog.addActor(groupMenuTop);
        // Pins the top menu to the top edge: y is the virtual height minus the menu height.
        groupMenuTop.setPosition(0, MainGame._HEIGHT_v - groupMenuTop.getHeight());
        // Centres the notice horizontally just under the top menu. For example, with a virtual
        // width of 1280 and a notice 400 wide, x = 640 - 200 = 440, and y = the menu's y minus the
        // notice height.
        textNoti.setPosition(MainGame._WIDTH_v / 2 - textNoti.getWidth() / 2, groupMenuTop.getY() - textNoti.getHeight());
        groupMenuBottom = new BottomMenuGroup(this);
        groupMenuBottom.onHide();
        stageDialog.addActor(groupMenuBottom);
        // Centres the bottom menu horizontally at y 0. Both menus start hidden; setStage shows
        // them only for the lobby or room stage.
        groupMenuBottom.setPosition(MainGame._WIDTH_v / 2 - groupMenuBottom.getWidth() / 2, 0);
        // Both slot games add themselves to stageDialog when first created. They are hidden
        // straight away, so they exist in the overlay without appearing until something calls
        // onShow.
        getSlotGame().onHide();
        getDialogLSSlot();
        getDialogBXHSLot();
        getDialogChonDongSlot();
        getDialogHuongDanSlot();
        getSlotGameThanTai().onHide();
        getDialogLSSlotThanTai();
        getDialogBXHSLotThanTai();
        getDialogChonDongSlotThanTai();
        getDialogCaptcha();
        getDialogGameXoSo();
        // Static flag on another class, set only once everything above has been built.
        Thenhung.isFullResource = true;
    }

    @Override
    public void show() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void pause() {
    }

    // có bàn phím ảo trên màn thì gọi hàm này
    public void onKeyboarDown() {
        // Forwards the virtual-keyboard event to the active stage only. Overlay dialogs on
        // stageDialog are not told here.
        if (curentStage != null) {
            curentStage.onKeyboarDown();
        }
    }

    // Khi tắt bàn phím ảo thì gọi hàm này
    public void onKeyboardUp() {
        if (curentStage != null) {
            curentStage.onKeyboardUp();
        }
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
    }

    @Override
    public void resume() {
        // Resume only checks connectivity. When there is none, it shows a toast, creating that
        // toast on stageDialog the first time it is needed.
        if (!game.ui.checkInternetConnection()) {
            gettoast().showToast("No Internet Connection");
        }
    }

    @Override
    public void dispose() {
    }

    @Override
    protected void draw(float delta) {
        // Draw order sets the layering: the table first, then the overlay, so dialogs always cover
        // the table.
        if (curentStage != null) {
            curentStage.draw();
        }
        stageDialog.draw();
    }

    @Override
    protected void update(float delta) {
        // The base update runs before either stage acts. The current table then acts before the
        // overlay, matching the draw order.
        super.update(delta);
        if (curentStage != null) {
            curentStage.act(delta);
        }
        stageDialog.act(delta);
    }

    /**
     * Routes input to stageDialog alone, so the current table gets no touches until setStage
     * builds a new multiplexer that includes it again.
     */
    public void setInputSlot() {
        InputMultiplexer multiplexer = new InputMultiplexer(stageDialog);
        Gdx.input.setInputProcessor(multiplexer);
        // Makes libGDX catch the Android back key, so it reaches the stages as a key event instead
        // of closing the app.
        Gdx.input.setCatchBackKey(true);
    }

    /**
     * Opens the new stage before building the input multiplexer, with stageDialog listed first. A
     * touch handled by an overlay actor therefore never reaches the table. The previous stage gets
     * no close call here; it simply stops being drawn, acted or given input.
     */
    private void setStage(GameStage gameStage) {
        curentStage = gameStage;
        curentStage.openStage();
        InputMultiplexer multiplexer = new InputMultiplexer(stageDialog, curentStage);
        Gdx.input.setInputProcessor(multiplexer);
        Gdx.input.setCatchBackKey(true);
        // Both branches make the mini-game icon visible, so it ends up shown for every stage. The
        // first call also creates it and adds it to stageDialog.
        if (curentStage instanceof LoginMenuScreen) {
            geticonMiniGame().setVisible(true);
        }
        else {
            geticonMiniGame().setVisible(true);
        }
        // The notice text shows only on the lobby, and there only while Thenhung.isAnhet is false.
        // setStatus applies the same rule.
        if (curentStage instanceof LobbyStage) {
            textNoti.setVisible(!Thenhung.isAnhet);
        }
        else {
            textNoti.setVisible(false);
        }
        // Lobby shows both menus, the room list shows only the top menu, and every other stage,
        // including login and the tables, hides both.
        if (curentStage instanceof LobbyStage) {
            groupMenuBottom.onShow();
            groupMenuTop.onShow(true);
        }
        else if (curentStage instanceof RoomSelectStage) {
            groupMenuTop.onShow(true);
            groupMenuBottom.onHide();
        }
        else {
            groupMenuTop.onHide();
            groupMenuBottom.onHide();
        }
    }

    /**
     * backState is updated on every call, even when state equals stateGame, so calling twice with
     * the same state makes backState equal to it. A null state makes the enum switch throw
     * NullPointerException before any stage changes.
     */
    public void setStage(StateGame state) {
        backState = stateGame;
        stateGame = state;
        switch (state) {
            case LOGIN:
                // Dialogs are closed only when leaving for login, lobby or room. Entering a table
                // keeps open dialogs, such as a slot window, visible over it.
                disableAllDialog();
                setStage(login);
                break;
            case MENU:
                disableAllDialog();
                setStage(menu);
                break;
            case ROOM:
                disableAllDialog();
                setStage(room);
                break;
            case TLMN:
                setStage(tlmnStage);
                break;
            case PHOM:
                setStage(phomStage);
                break;
            case POKER5:
                setStage(pokerStage5);
                break;
            case XITO:
                setStage(xitoStage);
                break;
            case LIENG5:
                setStage(liengStage5);
                break;
            case BACAY5:
                setStage(bacayStage5);
                break;
            case LORSAVO:
                setStage(lorsavoStage);
                break;
            case SAM:
                setStage(xamStage);
                break;
            case XOCDIA:
                // XOCDIA is the only state that calls a join hook, and it does so before openStage
                // runs inside setStage.
                xocDiaStage.onJoinXD();
                setStage(xocDiaStage);
                break;
            case TLMNSL:
                setStage(tlmnSoloStage);
                break;
            case SAMSOLO:
                setStage(samSoloStage);
                break;
            case BAUCUA:
                setStage(bauCuaStage);
                break;
        }
        // The login and menu branches set the same drawable, so every non-table state gets
        // drawable2 and every table state gets drawable4.
        if (state == StateGame.LOGIN) {
            game.bkg.setDrawable(game.drawable2);
        }
        else if ((state == StateGame.MENU) || (state == StateGame.ROOM)) {
            game.bkg.setDrawable(game.drawable2);
        }
        else {
            game.bkg.setDrawable(game.drawable4);
        }
    }

    /**
     * Maps a numeric game type to a table and makes that table the current casino. The codes are:
     * 0 PHOM, 1 TLMN, 2 XITO, 3 and 12 LORSAVO, 4 BACAY5, 5 LIENG5, 6 SAM or SAMSOLO, 8 POKER5, 9
     * XOCDIA, 10 BAUCUA, 11 TLMNSL. Type 7, any other code, and types 5 and 8 with a subType other
     * than 0 change neither the stage nor curentCasino. The card type is still reset below.
     */
    public void setCasino(int type, int subType) {
        // Each mapped case casts curentStage to TableScreen right after setStage. Every stage
        // reached from here must therefore be a TableScreen, or the cast throws
        // ClassCastException. Types 3 and 12 both open the same lorsavo stage.
        switch (type) {
            case 0:
                setStage(StateGame.PHOM);
                curentCasino = (TableScreen) curentStage;
                break;
            case 1:
                setStage(StateGame.TLMN);
                curentCasino = (TableScreen) curentStage;
                break;
            case 2:
                setStage(StateGame.XITO);
                curentCasino = (TableScreen) curentStage;
                break;
            case 3:
                setStage(StateGame.LORSAVO);
                curentCasino = (TableScreen) curentStage;
                break;
            case 4:
                setStage(StateGame.BACAY5);
                curentCasino = (TableScreen) curentStage;
                break;
            case 5:
                // Only subType 0 opens a table. For any other subType, curentStage and
                // curentCasino stay as they were.
                switch (subType) {
                    case 0:
                        setStage(StateGame.LIENG5);
                        curentCasino = (TableScreen) curentStage;
                        break;
                }
                break;
            case 6:
                // Four players selects SAM. Any other count, for example 2, selects SAMSOLO, which
                // uses a different stage instance.
                if (GameManager.gI().numberPlayer == 4) {
                    setStage(StateGame.SAM);
                    curentCasino = (TableScreen) curentStage;
                }
                else {
                    setStage(StateGame.SAMSOLO);
                    curentCasino = (TableScreen) curentStage;
                }
                break;
            case 8:
                switch (subType) {
                    case 0:
                        setStage(StateGame.POKER5);
                        curentCasino = (TableScreen) curentStage;
                        break;
                }
                break;
            case 9:
                setStage(StateGame.XOCDIA);
                curentCasino = (TableScreen) curentStage;
                break;
            case 10:
                setStage(StateGame.BAUCUA);
                curentCasino = (TableScreen) curentStage;
                break;
            case 11:
                setStage(StateGame.TLMNSL);
                curentCasino = (TableScreen) curentStage;
                break;
            case 12:
                setStage(StateGame.LORSAVO);
                curentCasino = (TableScreen) curentStage;
                break;

        }
        // Runs for every type, mapped or not. For example, type 7 leaves the stage alone but still
        // sets card type 1 through the default branch.
        initCardType(type);
    }

    /**
     * Types 0, 2, 4 and 5 get card type 0. All others get 1, including 9 and 10 and any unknown
     * code, which fall to the default branch. The value is a static setting on CardActor, so it
     * affects every card built after this call.
     */
    private void initCardType(int type) {
        switch (type) {
            case 0:
                CardActor.setCardType(0);
                break;
            case 1:
                CardActor.setCardType(1);
                break;
            case 2:
                CardActor.setCardType(0);
                break;
            case 3:
                CardActor.setCardType(1);
                break;
            case 4:
                CardActor.setCardType(0);
                break;
            case 5:
                CardActor.setCardType(0);
                break;
            case 6:
                CardActor.setCardType(1);
                break;
            case 8:
                CardActor.setCardType(1);
                break;
            case 11:
                CardActor.setCardType(1);
                break;
            case 12:
                CardActor.setCardType(1);
                break;
            default:
                CardActor.setCardType(1);
                break;
        }
    }

    /**
     * Reads the fields directly instead of calling the getters, so a dialog that was never created
     * stays null rather than being built just to be hidden. dialogMoiChoi, dialogNhapSDT, the
     * toasts, the chat panel, the mini-game icon, the menus and textNoti are not touched. An
     * exception from any onHide propagates, and the dialogs after it stay as they were.
     */
    public void disableAllDialog() {
        if (xoSoSieuToc != null) {
            xoSoSieuToc.onHide();
        }
        if (dialogHDXSThuong != null) {
            dialogHDXSThuong.onHide();
        }
        if (dialogMuaXSThuong != null) {
            dialogMuaXSThuong.onHide();
        }
        if (dialogTienCuocXSThuong != null) {
            dialogTienCuocXSThuong.onHide();
        }
        if (dialogGameXoSo != null) {
            dialogGameXoSo.onHide();
        }
        if (dialogMuaXSSieuToc != null) {
            dialogMuaXSSieuToc.onHide();
        }
        if (dialogLSXSSieuToc != null) {
            dialogLSXSSieuToc.onHide();
        }
        if (dialogTienCuoc != null) {
            dialogTienCuoc.onHide();
        }
        if (dialogHDXoSo != null) {
            dialogHDXoSo.onHide();
        }
        if (dialogThongKeXSSieuToc != null) {
            dialogThongKeXSSieuToc.onHide();
        }
        if (dialogXacThucSDT != null) {
            dialogXacThucSDT.onHide();
        }
        if (dialogWaitting != null) {
            dialogWaitting.onHide();
        }
        if (dialogThongBao != null) {
            dialogThongBao.onHide();
        }
        if (dialogSetting != null) {
            dialogSetting.onHide();
        }
        if (dialogConfirm != null) {
            dialogConfirm.onHide();
        }
        if (dialogNapTien != null) {
            dialogNapTien.onHide();
        }
        if (dialogGiftMoney != null) {
            dialogGiftMoney.onHide();
        }
        if (dialogDoiThuong != null) {
            dialogDoiThuong.onHide();
        }
        if (dialogHomThu != null) {
            dialogHomThu.onHide();
        }
        if (dialogDatTen != null) {
            dialogDatTen.onHide();
        }
        if (dialogThongTin != null) {
            dialogThongTin.onHide();
        }
        if (dialogChangePass != null) {
            dialogChangePass.onHide();
        }
        if (dialogAvatar != null) {
            dialogAvatar.onHide();
        }
        if (dialogInAppPurchase != null) {
            dialogInAppPurchase.onHide();
        }
        if (dialogForgetPass != null) {
            dialogForgetPass.onHide();
        }
        if (dialogConfirm3 != null) {
            dialogConfirm3.onHide();
        }
        if (dialogMoiBan != null) {
            dialogMoiBan.onHide();
        }
        if (dialogHuongDanSysaRio != null) {
            dialogHuongDanSysaRio.onHide();
        }
        if (dialogInfoSysaRio != null) {
            dialogInfoSysaRio.onHide();
        }
        if (dialogLSSysaRio != null) {
            dialogLSSysaRio.onHide();
        }
        if (dialogSukien != null) {
            dialogSukien.onHide();
        }
        if (dialogThongBaoADM != null) {
            dialogThongBaoADM.onHide();
        }
        if (dialogLSChuyenTien != null) {
            dialogLSChuyenTien.onHide();
        }
        if (groupSysaRio != null) {
            groupSysaRio.onHide();
        }
        if (dialogTranfer != null) {
            dialogTranfer.onHide();
        }
        if (groupMiniPoker != null) {
            groupMiniPoker.onHide();
        }
        if (dialogLSMiniPoker != null) {
            dialogLSMiniPoker.onHide();
        }
        if (dialogBXHMiniPoker != null) {
            dialogBXHMiniPoker.onHide();
        }
        if (dialogHDMiniPoker != null) {
            dialogHDMiniPoker.onHide();
        }
        if (dialogDoiSDT != null) {
            dialogDoiSDT.onHide();
        }
        if (dialogSoiCau != null) {
            dialogSoiCau.onHide();
        }
        if (dialogRutTien != null) {
            dialogRutTien.onHide();
        }
        if (miniVongQuay != null) {
            miniVongQuay.onHide();
        }
        if (dialogLSSlot != null) {
            dialogLSSlot.onHide();
        }
        if (dialogBXHSLot != null) {
            dialogBXHSLot.onHide();
        }
        if (dialogChonDongSlot != null) {
            dialogChonDongSlot.onHide();
        }
        if (dialogHuongDanSlot != null) {
            dialogHuongDanSlot.onHide();
        }
        // A slot game is left open while its static isQuay flag is true, so a spin in progress
        // keeps its window across a move to login, lobby or room.
        if (slotGame != null && SlotMachine.isQuay == false) {
            slotGame.onHide();
        }
        if (dialogLSSlotThanTai != null) {
            dialogLSSlotThanTai.onHide();
        }
        if (dialogBXHSLotThanTai != null) {
            dialogBXHSLotThanTai.onHide();
        }
        if (dialogChonDongSlotThanTai != null) {
            dialogChonDongSlotThanTai.onHide();
        }
        if (dialogHuongDanSlotThanTai != null) {
            dialogHuongDanSlotThanTai.onHide();
        }
        // Same rule for the second slot game, but it reads the flag on SlotBoard instead of
        // SlotMachine.
        if (slotGameThanTai != null && SlotBoard.isQuay == false) {
            slotGameThanTai.onHide();
        }
        if (dialogCaptcha != null) {
            dialogCaptcha.onHide();
        }
        if (dialogBangXH != null) {
            dialogBangXH.onHide();
        }
        if (dialogLichSuGiaoDich != null) {
            dialogLichSuGiaoDich.onHide();
        }
    }

    /**
     * Hides the same set as disableAllDialog, in the same order, except that dialogThongBao is
     * left untouched. Everything runs inside one try block, so the first exception skips every
     * later dialog in the list. It is printed, not rethrown, so the caller carries on.
     */
    public void disableAllDialog2() {
        try {
            if (xoSoSieuToc != null) {
                xoSoSieuToc.onHide();
            }
            if (dialogHDXSThuong != null) {
                dialogHDXSThuong.onHide();
            }
            if (dialogMuaXSThuong != null) {
                dialogMuaXSThuong.onHide();
            }
            if (dialogTienCuocXSThuong != null) {
                dialogTienCuocXSThuong.onHide();
            }
            if (dialogGameXoSo != null) {
                dialogGameXoSo.onHide();
            }
            if (dialogMuaXSSieuToc != null) {
                dialogMuaXSSieuToc.onHide();
            }
            if (dialogLSXSSieuToc != null) {
                dialogLSXSSieuToc.onHide();
            }
            if (dialogTienCuoc != null) {
                dialogTienCuoc.onHide();
            }
            if (dialogHDXoSo != null) {
                dialogHDXoSo.onHide();
            }
            if (dialogThongKeXSSieuToc != null) {
                dialogThongKeXSSieuToc.onHide();
            }
            if (dialogXacThucSDT != null) {
                dialogXacThucSDT.onHide();
            }
            if (dialogWaitting != null) {
                dialogWaitting.onHide();
            }
            if (dialogSetting != null) {
                dialogSetting.onHide();
            }
            if (dialogConfirm != null) {
                dialogConfirm.onHide();
            }
            if (dialogNapTien != null) {
                dialogNapTien.onHide();
            }
            if (dialogGiftMoney != null) {
                dialogGiftMoney.onHide();
            }
            if (dialogDoiThuong != null) {
                dialogDoiThuong.onHide();
            }
            if (dialogHomThu != null) {
                dialogHomThu.onHide();
            }
            if (dialogDatTen != null) {
                dialogDatTen.onHide();
            }
            if (dialogThongTin != null) {
                dialogThongTin.onHide();
            }
            if (dialogChangePass != null) {
                dialogChangePass.onHide();
            }
            if (dialogAvatar != null) {
                dialogAvatar.onHide();
            }
            if (dialogInAppPurchase != null) {
                dialogInAppPurchase.onHide();
            }
            if (dialogForgetPass != null) {
                dialogForgetPass.onHide();
            }
            if (dialogConfirm3 != null) {
                dialogConfirm3.onHide();
            }
            if (dialogMoiBan != null) {
                dialogMoiBan.onHide();
            }
            if (dialogHuongDanSysaRio != null) {
                dialogHuongDanSysaRio.onHide();
            }
            if (dialogInfoSysaRio != null) {
                dialogInfoSysaRio.onHide();
            }
            if (dialogLSSysaRio != null) {
                dialogLSSysaRio.onHide();
            }
            if (dialogSukien != null) {
                dialogSukien.onHide();
            }
            if (dialogThongBaoADM != null) {
                dialogThongBaoADM.onHide();
            }
            if (dialogLSChuyenTien != null) {
                dialogLSChuyenTien.onHide();
            }
            if (groupSysaRio != null) {
                groupSysaRio.onHide();
            }
            if (dialogTranfer != null) {
                dialogTranfer.onHide();
            }
            if (groupMiniPoker != null) {
                groupMiniPoker.onHide();
            }
            if (dialogLSMiniPoker != null) {
                dialogLSMiniPoker.onHide();
            }
            if (dialogBXHMiniPoker != null) {
                dialogBXHMiniPoker.onHide();
            }
            if (dialogHDMiniPoker != null) {
                dialogHDMiniPoker.onHide();
            }
            if (dialogDoiSDT != null) {
                dialogDoiSDT.onHide();
            }
            if (dialogSoiCau != null) {
                dialogSoiCau.onHide();
            }
            if (dialogRutTien != null) {
                dialogRutTien.onHide();
            }
            if (miniVongQuay != null) {
                miniVongQuay.onHide();
            }
            if (dialogLSSlot != null) {
                dialogLSSlot.onHide();
            }
            if (dialogBXHSLot != null) {
                dialogBXHSLot.onHide();
            }
            if (dialogChonDongSlot != null) {
                dialogChonDongSlot.onHide();
            }
            if (dialogHuongDanSlot != null) {
                dialogHuongDanSlot.onHide();
            }
            // Slot windows are spared mid-spin here too, using the same static flags as
            // disableAllDialog.
            if (slotGame != null && SlotMachine.isQuay == false) {
                slotGame.onHide();
            }
            if (dialogLSSlotThanTai != null) {
                dialogLSSlotThanTai.onHide();
            }
            if (dialogBXHSLotThanTai != null) {
                dialogBXHSLotThanTai.onHide();
            }
            if (dialogChonDongSlotThanTai != null) {
                dialogChonDongSlotThanTai.onHide();
            }
            if (dialogHuongDanSlotThanTai != null) {
                dialogHuongDanSlotThanTai.onHide();
            }
            if (slotGameThanTai != null && SlotBoard.isQuay == false) {
                slotGameThanTai.onHide();
            }
            if (dialogCaptcha != null) {
                dialogCaptcha.onHide();
            }
            if (dialogBangXH != null) {
                dialogBangXH.onHide();
            }
            if (dialogLichSuGiaoDich != null) {
                dialogLichSuGiaoDich.onHide();
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // Khởi tạo dialog
    private WaitingDialog dialogWaitting;

    /**
     * Every dialog getter below follows the same pattern: build once on first call with the shared
     * windowStyle and game, then return that instance. Getters like this one only construct the
     * dialog and add nothing to a stage.
     */
    public WaitingDialog getdialogWaitting() {
        if (dialogWaitting == null) {
            dialogWaitting = new WaitingDialog(windowStyle, game);
        }
        return dialogWaitting;
    }

    private NotificationDialog dialogThongBao;

    /**
     * Created in initGameDownload. disableAllDialog hides it, but disableAllDialog2 does not.
     */
    public NotificationDialog getdialogThongBao() {
        if (dialogThongBao == null) {
            dialogThongBao = new NotificationDialog(windowStyle, game);
        }
        return dialogThongBao;
    }

    public SettingDialog getdialogSetting() {
        if (dialogSetting == null) {
            dialogSetting = new SettingDialog(windowStyle, game);
        }
        return dialogSetting;
    }

    public ConfirmDialog2 getdialogConfirm() {
        if (dialogConfirm == null) {
            dialogConfirm = new ConfirmDialog2(windowStyle, game);
        }
        return dialogConfirm;
    }

    public DepositDialog getdialogNapTien() {
        if (dialogNapTien == null) {
            dialogNapTien = new DepositDialog(windowStyle, game);
        }
        return dialogNapTien;
    }

    public CalendarDialog getdialogGiftMoney() {
        if (dialogGiftMoney == null) {
            dialogGiftMoney = new CalendarDialog(windowStyle, game);
        }
        return dialogGiftMoney;
    }

    public TopUpDialog getdialogDoiThuong() {
        if (dialogDoiThuong == null) {
            dialogDoiThuong = new TopUpDialog(windowStyle, game);
        }
        return dialogDoiThuong;
    }

    public MailWindow getdialogHomThu() {
        if (dialogHomThu == null) {
            dialogHomThu = new MailWindow(windowStyle, game);
        }
        return dialogHomThu;
    }

    public SysaRioGuideDialog getdialogHuongDanSysaRio() {
        if (dialogHuongDanSysaRio == null) {
            dialogHuongDanSysaRio = new SysaRioGuideDialog(windowStyle, game);
        }
        return dialogHuongDanSysaRio;
    }

    public onjo.InfoDialog getdialogInfoSysaRio() {
        if (dialogInfoSysaRio == null) {
            dialogInfoSysaRio = new onjo.InfoDialog(windowStyle, game);
        }
        return dialogInfoSysaRio;
    }

    public SysaRioHistoryDialog getdialogLSSysaRio() {
        if (dialogLSSysaRio == null) {
            dialogLSSysaRio = new SysaRioHistoryDialog(windowStyle, game);
        }
        return dialogLSSysaRio;
    }

    public InfoDialog getdialogDatTen() {
        if (dialogDatTen == null) {
            dialogDatTen = new InfoDialog(windowStyle, game);
        }
        return dialogDatTen;
    }

    public UserInfoDialog getdialogThongTin() {
        if (dialogThongTin == null) {
            dialogThongTin = new UserInfoDialog(windowStyle, game);
        }
        return dialogThongTin;
    }

    /**
     * The field and getter names are kept as they are; the object built is a TransferDialog.
     */
    public TransferDialog getdialogChangePass() {
        if (dialogChangePass == null) {
            dialogChangePass = new TransferDialog(windowStyle, game);
        }
        return dialogChangePass;
    }

    public AvatarWindow getdialogAvatar() {
        if (dialogAvatar == null) {
            dialogAvatar = new AvatarWindow(windowStyle, game);
        }
        return dialogAvatar;
    }

    public InAppPurchaseDialog getdialogInAppPurchase() {
        if (dialogInAppPurchase == null) {
            dialogInAppPurchase = new InAppPurchaseDialog(windowStyle, game);
        }
        return dialogInAppPurchase;
    }

    public ForgetPassDialog getdialogForgetPass() {
        if (dialogForgetPass == null) {
            dialogForgetPass = new ForgetPassDialog(windowStyle, game);
        }
        return dialogForgetPass;
    }

    private AvatarDialog dialogNhapSDT;

    /**
     * Created eagerly in initGameDownload, but no disableAllDialog variant hides it.
     */
    public AvatarDialog getdialogNhapSDT() {
        if (dialogNhapSDT == null) {
            dialogNhapSDT = new AvatarDialog(windowStyle, game);
        }
        return dialogNhapSDT;
    }

    public ConfirmDialog getdialogConfirm3() {
        if (dialogConfirm3 == null) {
            dialogConfirm3 = new ConfirmDialog(windowStyle, game);
        }
        return dialogConfirm3;
    }

    public InviteDialog getdialogMoiBan() {
        if (dialogMoiBan == null) {
            dialogMoiBan = new InviteDialog(windowStyle, game);
        }
        return dialogMoiBan;
    }

    /**
     * Created eagerly in initGameDownload, but neither disableAllDialog variant hides it, so it
     * stays as it is across stage changes.
     */
    public InviteWindow getdialogMoiChoi() {
        if (dialogMoiChoi == null) {
            dialogMoiChoi = new InviteWindow(windowStyle, game);
        }
        return dialogMoiChoi;
    }

    /**
     * Not called from initGameDownload, so this dialog exists only after its first request. Until
     * then, the hide methods skip it because the field is null.
     */
    public SkCreateDialog getdialogSukien() {
        if (dialogSukien == null) {
            dialogSukien = new SkCreateDialog(windowStyle, game);
        }
        return dialogSukien;
    }

    public AdmNotifyDialog getdialogThongBaoADM() {
        if (dialogThongBaoADM == null) {
            dialogThongBaoADM = new AdmNotifyDialog(windowStyle, game);
        }
        return dialogThongBaoADM;
    }

    public TransferHistoryDialog getdialogLSChuyenTien() {
        if (dialogLSChuyenTien == null) {
            dialogLSChuyenTien = new TransferHistoryDialog(windowStyle, game);
        }
        return dialogLSChuyenTien;
    }

    public SendMoneyDialog getdialogTranfer() {
        if (dialogTranfer == null) {
            dialogTranfer = new SendMoneyDialog(windowStyle, game);
        }
        return dialogTranfer;
    }

    /**
     * Unlike the plain dialogs, the toast adds itself to stageDialog on first creation. Actors
     * added later are drawn above earlier ones, so it covers everything added before its first
     * use.
     */
    public Toast gettoast() {
        if (toast == null) {
            toast = new Toast(this);
            stageDialog.addActor(toast);
        }
        return toast;
    }

    /**
     * Built with no arguments and added to stageDialog on first use. Nothing in this class hides
     * it.
     */
    public Toast2 gettoast2() {
        if (toast2 == null) {
            toast2 = new Toast2();
            stageDialog.addActor(toast2);
        }
        return toast2;
    }

    /**
     * First created by setStage or resume paths, then placed 10 units from the right edge and 120
     * below the top. It starts invisible and becomes visible at the first setStage call.
     */
    public MiniGameIcon geticonMiniGame() {
        if (iconMiniGame == null) {
            iconMiniGame = new MiniGameIcon(this);
            stageDialog.addActor(iconMiniGame);
            iconMiniGame.setPosition(MainGame._WIDTH_v - iconMiniGame.getWidth() - 10, MainGame._HEIGHT_v - iconMiniGame.getHeight() - 120);
            iconMiniGame.setVisible(false);
        }
        return iconMiniGame;
    }

    public MiniPokerHistoryDialog getdialogLSMiniPoker() {
        if (dialogLSMiniPoker == null) {
            dialogLSMiniPoker = new MiniPokerHistoryDialog(windowStyle, game);
        }
        return dialogLSMiniPoker;
    }

    public MiniPokerRankDialog getdialogBXHMiniPoker() {
        if (dialogBXHMiniPoker == null) {
            dialogBXHMiniPoker = new MiniPokerRankDialog(windowStyle, game);
        }
        return dialogBXHMiniPoker;
    }

    public GuideDialog getdialogHDMiniPoker() {
        if (dialogHDMiniPoker == null) {
            dialogHDMiniPoker = new GuideDialog(windowStyle, game);
        }
        return dialogHDMiniPoker;
    }

    /**
     * Created only on first request, anchored at the overlay's bottom-left corner, with keyboard
     * handling attached once. The hide methods do not touch it.
     */
    public ChatPanel getchat() {
        if (chat == null) {
            chat = new ChatPanel(game);
            stageDialog.addActor(chat);
            chat.setPosition(0, 0);
            chat.addKeyboard();
        }
        return chat;
    }

    public PatternDialog getdialogSoiCau() {
        if (dialogSoiCau == null) {
            dialogSoiCau = new PatternDialog(windowStyle, game);
        }
        return dialogSoiCau;
    }

    public ChangePhoneDialog getdialogDoiSDT() {
        if (dialogDoiSDT == null) {
            dialogDoiSDT = new ChangePhoneDialog(windowStyle, game);
        }
        return dialogDoiSDT;
    }

    public WithdrawDialog getdialogRutTien() {
        if (dialogRutTien == null) {
            dialogRutTien = new WithdrawDialog(windowStyle, game);
        }
        return dialogRutTien;
    }

    /**
     * Not created in initGameDownload. The hide methods close it only after something has called
     * this getter.
     */
    public MiniWheelPopup getminiVongQuay() {
        if (miniVongQuay == null) {
            miniVongQuay = new MiniWheelPopup(windowStyle, game);
        }
        return miniVongQuay;
    }

    /**
     * The bottom menu gets true when the gift count is non-zero; for example, status.gift = 3
     * passes true and 0 passes false. menu is used with no null check, so this needs
     * initGameDownload to have run. The notice text follows the same lobby-only rule as setStage.
     */
    public void setStatus() {
        if (groupMenuBottom != null) {
            groupMenuBottom.setAnhien(GameManager.status.gift != 0);
        }
        if (groupMenuTop != null) {
            groupMenuTop.setAnhien();
        }
        menu.setAnhien();
        if (curentStage instanceof LobbyStage) {
            textNoti.setVisible(!Thenhung.isAnhet);
        }
        else {
            textNoti.setVisible(false);
        }
    }

    /**
     * Uses the first slot atlas and skin. The second slot game below uses the atlasSlot2 and
     * skinSlot2 pair, so the two load separate art.
     */
    public SlotGame getSlotGame() {
        if (slotGame == null) {
            slotGame = new SlotGame(this, Assets.shared().atlasSlot, Assets.shared().skinSlot);
            stageDialog.addActor(slotGame);
        }
        return slotGame;
    }

    public SlotHistoryDialog getDialogLSSlot() {
        if (dialogLSSlot == null) {
            dialogLSSlot = new SlotHistoryDialog(windowStyle, game);
        }
        return dialogLSSlot;
    }

    public SlotRankDialog getDialogBXHSLot() {
        if (dialogBXHSLot == null) {
            dialogBXHSLot = new SlotRankDialog(windowStyle, game);
        }
        return dialogBXHSLot;
    }

    public SlotLineDialog getDialogChonDongSlot() {
        if (dialogChonDongSlot == null) {
            dialogChonDongSlot = new SlotLineDialog(windowStyle, game);
        }
        return dialogChonDongSlot;
    }

    public SlotPopupWindow getDialogHuongDanSlot() {
        if (dialogHuongDanSlot == null) {
            dialogHuongDanSlot = new SlotPopupWindow(windowStyle, game);
        }
        return dialogHuongDanSlot;
    }

    /**
     * Adds itself to stageDialog on first creation like getSlotGame. initGameDownload hides it
     * straight away.
     */
    public SlotThanTaiGame getSlotGameThanTai() {
        if (slotGameThanTai == null) {
            slotGameThanTai = new SlotThanTaiGame(this, Assets.shared().atlasSlot2, Assets.shared().skinSlot2);
            stageDialog.addActor(slotGameThanTai);
        }
        return slotGameThanTai;
    }

    public SlotThanTaiHistoryDialog getDialogLSSlotThanTai() {
        if (dialogLSSlotThanTai == null) {
            dialogLSSlotThanTai = new SlotThanTaiHistoryDialog(windowStyle, game);
        }
        return dialogLSSlotThanTai;
    }

    public SlotThanTaiRankDialog getDialogBXHSLotThanTai() {
        if (dialogBXHSLotThanTai == null) {
            dialogBXHSLotThanTai = new SlotThanTaiRankDialog(windowStyle, game);
        }
        return dialogBXHSLotThanTai;
    }

    public EvenOddPickerWindow getDialogChonDongSlotThanTai() {
        if (dialogChonDongSlotThanTai == null) {
            dialogChonDongSlotThanTai = new EvenOddPickerWindow(windowStyle, game);
        }
        return dialogChonDongSlotThanTai;
    }

    /**
     * Returns an onjo.vutbay HistoryDialog under a guide-style name; it is not created in
     * initGameDownload, so it is built only on first request.
     */
    public HistoryDialog getDialogHuongDanSlotThanTai() {
        if (dialogHuongDanSlotThanTai == null) {
            dialogHuongDanSlotThanTai = new HistoryDialog(windowStyle, game);
        }
        return dialogHuongDanSlotThanTai;
    }

    public CaptchaDialog getDialogCaptcha() {
        if (dialogCaptcha == null) {
            dialogCaptcha = new CaptchaDialog(windowStyle, game);
        }
        return dialogCaptcha;
    }

    public RankDialog getDialogBangXH() {
        if (dialogBangXH == null) {
            dialogBangXH = new RankDialog(windowStyle, game);
        }
        return dialogBangXH;
    }

    public onjo.HistoryDialog getDialogLichSuGiaoDich() {
        if (dialogLichSuGiaoDich == null) {
            dialogLichSuGiaoDich = new onjo.HistoryDialog(windowStyle, game);
        }
        return dialogLichSuGiaoDich;
    }

    /**
     * Not created in initGameDownload. The hide methods skip it until this getter has been called
     * once.
     */
    public PhoneVerifyPopup getDialogXacThucSDT() {
        if (dialogXacThucSDT == null) {
            dialogXacThucSDT = new PhoneVerifyPopup(windowStyle, game);
        }
        return dialogXacThucSDT;
    }

    public LotteryGameDialog getDialogGameXoSo() {
        if (dialogGameXoSo == null) {
            dialogGameXoSo = new LotteryGameDialog(windowStyle, game);
        }
        return dialogGameXoSo;
    }

    /**
     * Added to stageDialog and centred on first creation. x = half the virtual width minus half
     * its own width, and y is computed the same way with heights.
     */
    public LotteryState getXoSoSieuToc() {
        if (xoSoSieuToc == null) {
            xoSoSieuToc = new LotteryState(game);
            stageDialog.addActor(xoSoSieuToc);
            xoSoSieuToc.setPosition(MainGame._WIDTH_v / 2 - xoSoSieuToc.getWidth() / 2, MainGame._HEIGHT_v / 2 - xoSoSieuToc.getHeight() / 2);
        }
        return xoSoSieuToc;
    }

    public LotteryDialog getDialogMuaXSSieuToc() {
        if (dialogMuaXSSieuToc == null) {
            dialogMuaXSSieuToc = new LotteryDialog(windowStyle, game);
        }
        return dialogMuaXSSieuToc;
    }

    public xoso.HistoryDialog getDialogLSXSSieuToc() {
        if (dialogLSXSSieuToc == null) {
            dialogLSXSSieuToc = new xoso.HistoryDialog(windowStyle, game);
        }
        return dialogLSXSSieuToc;
    }

    public xoso.InfoDialog getDialogTienCuoc() {
        if (dialogTienCuoc == null) {
            dialogTienCuoc = new xoso.InfoDialog(windowStyle, game);
        }
        return dialogTienCuoc;
    }

    public LotteryGuideDialog getDialogHDXoSo() {
        if (dialogHDXoSo == null) {
            dialogHDXoSo = new LotteryGuideDialog(windowStyle, game);
        }
        return dialogHDXoSo;
    }

    public StatisticsDialog getDialogThongKeXSSieuToc() {
        if (dialogThongKeXSSieuToc == null) {
            dialogThongKeXSSieuToc = new StatisticsDialog(windowStyle, game);
        }
        return dialogThongKeXSSieuToc;
    }

    /**
     * center_x stores the centred x computed just above, so it must be set after setPosition, or
     * it would record the default x of 0. addKeyboard runs after the panel is on stageDialog.
     */
    public SysaRioPanel getGroupSysaRio() {
        if (groupSysaRio == null) {
            groupSysaRio = new SysaRioPanel(game);
            stageDialog.addActor(groupSysaRio);
            groupSysaRio.setPosition(MainGame._WIDTH_v / 2 - groupSysaRio.getWidth() / 2, MainGame._HEIGHT_v / 2 - groupSysaRio.getHeight() / 2);
            groupSysaRio.addKeyboard();
            groupSysaRio.center_x = groupSysaRio.getX();
            groupSysaRio.move_x = 150;
        }
        return groupSysaRio;
    }

    /**
     * Created only on demand, then added to stageDialog and centred with the same half-width and
     * half-height arithmetic as the lottery panel.
     */
    public MiniPokerPopup getGroupMiniPoker() {
        if (groupMiniPoker == null) {
            groupMiniPoker = new MiniPokerPopup(game);
            stageDialog.addActor(groupMiniPoker);
            groupMiniPoker.setPosition(MainGame._WIDTH_v / 2 - groupMiniPoker.getWidth() / 2, MainGame._HEIGHT_v / 2 - groupMiniPoker.getHeight() / 2);
        }
        return groupMiniPoker;
    }

    /**
     * Like the two getters after it, this is not called from initGameDownload. The dialog appears
     * in the hide methods only after its first request.
     */
    public LotteryBuyDialog getDialogMuaXSThuong() {
        if (dialogMuaXSThuong == null) {
            dialogMuaXSThuong = new LotteryBuyDialog(windowStyle, game);
        }
        return dialogMuaXSThuong;
    }

    public EditBetPopup getDialogTienCuocXSThuong() {
        if (dialogTienCuocXSThuong == null) {
            dialogTienCuocXSThuong = new EditBetPopup(windowStyle, game);
        }
        return dialogTienCuocXSThuong;
    }

    public LotteryHelpDialog getDialogHDXSThuong() {
        if (dialogHDXSThuong == null) {
            dialogHDXSThuong = new LotteryHelpDialog(windowStyle, game);
        }
        return dialogHDXSThuong;
    }

}
