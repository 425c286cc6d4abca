/*
 * Base stage for the card and betting tables. The constructor places the table image, the info
 * group and the control buttons, lets subclasses build seats and card areas through the initPlayer
 * and initCardTable hooks, and then creates one money-fly label per seat. Server packets for
 * joining, turns, fired cards, money updates and game end are read here and mapped onto the
 * players array. In onJoinTableSuccess and onJoinTablePlaySuccess, seat 0 is the local user and
 * the other seats are found by rotating server positions. Many handlers have empty bodies that
 * subclasses fill in. Shared state includes players, masterID, turnName, the isStart, isPlaying
 * and isPlay flags, and the static tongMoney that feeds the pot view.
 */
package casino;
import brasazo.GameStage;
import brasazo.TableInfoGroup;
import brasazo.ChipMoneyView;
import brasazo.MoneyFlyLabelGroup;
import brasazo.CardActor;

import brasazo.viecbang.BauCuaScreen;
import brasazo.viecbang.thangibnh.CardTableScreen;
import game.table.widget.CardFireGroup;
import brasazo.viecbang.thangibnh.AutoReadyTimer;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.BufferUtils;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.TimeUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Vector;

import onjo.MainGame;
import onjo.Bietdaam;
import onjo.Assets;
import onjo.CasinoScreen;
import onjo.GameManager;
import onjo.Packet;
import onjo.RequestSender;
import onjo.DiceTable;
import onjo.vutbay.MauBinhPlayer;
import onjo.vutbay.BasePlayer;

import xoso.DiscardTableScreen;
import xoso.PhomTable;
import xoso.xosothuong.GameButton;
import xoso.xosothuong.WinnerInfo;
import xoso.xosothuong.XitoStage;
import xoso.TwoPlayerTable;

import evrirel.BaCayTableScreen;
import evrirel.PokerTable;
import game.CardGroup;
import evrirel.LiengTable;
import evrirel.PlayerInfo;
import evrirel.UserInfo;
import lorsavo.LorsaVoScreen;

/**
 * Abstract stage that subclasses extend with their own seats, card areas and game rules. Most
 * handlers look up seats by nick through getPlayer, which falls back to seat 0.
 */
public abstract class TableScreen extends GameStage {
    public CardGroup cardTable, tableArrCard1, tableArrCard2;
    public int[] tableArrCard;
    /**
     * Indexed by screen seat. It is not created in this class, and every handler except
     * setPlayerInfo, setMaster and removePlayer indexes it without a null check.
     */
    public BasePlayer[] players;
    public CardFireGroup groupCardFires;
    protected AutoReadyTimer groupTimeReady;
    protected Image table;

    /**
     * The constructor sizes moneyFly2 from this value after initPlayer and initCardTable run. A
     * subclass field initializer runs only after this constructor finishes, so a different seat
     * count must be set inside those hooks to size the labels.
     */
    public int nUsers = 4;
    public byte rule;
    public String masterID;
    /**
     * isStart is set by startTableOk and onStartForView and cleared by onFinishGame. isPlaying
     * comes from the join packets and controls whether ready flags are shown.
     */
    public boolean isStart, finishTurn, isExit, isFinishChiaBai = false, isPlaying = false;
    protected int turntime = 0;
    protected String turnName = "";
    protected String nickFire = "";

    public GameButton btn_sansang;
    /**
     * Static, so one value is shared by every table instance. addActionClicked copies it into the
     * pot view after its delay.
     */
    public static long tongMoney;
    /**
     * Has room for 12 anchors, but initPos fills only the first 4, 5 or 7 and leaves the rest
     * null.
     */
    public Vector2[] positionPlayer = new Vector2[12];
    /**
     * Reset to -1 by onStartForView together with prevPlayer.
     */
    public int preCard = -1;
    public int prevPlayer = -1;//luu nguoi danh prev

    /**
     * Indexed directly by the rule byte in setLuatChoi, so only 0 and 1 are valid indices.
     */
    protected String[] luatchoi = {"Tái gửi", "Không tái gửi"};
    private TableInfoGroup groupInfoTable;
    /**
     * Holds the turn duration given to the current seat: the global timer in setTurn(String,
     * Packet), or the explicit time in setTurn(String, int).
     */
    public long timeReceiveTurn;
    public boolean isPlay;
    public ChipMoneyView chip_tong;
    protected String strTengame;
    protected Label luatChoi;

    public GameButton btnExit, btnSetting, btnkhoa;
    public Khoa khoa;
    public GameButton btnChat;
    public GameButton btnChupManhinh;
    /**
     * One label per seat. addTweenFlyMoney indexes it by player.pos, so each pos must be below
     * nUsers.
     */
    public MoneyFlyLabelGroup[] moneyFly2;

    /**
     * Order matters here. initBan must run first, because chip_tong is positioned from the table
     * image. The instanceof checks work during super construction because the object already has
     * its subclass runtime type, although the subclass fields are not yet initialized.
     */
    public TableScreen(CasinoScreen screen) {
        super(screen);
        CardActor.setCardType(1);
        initBan();

        groupInfoTable = new TableInfoGroup();
        addActor(groupInfoTable);

        chip_tong = new ChipMoneyView();
        // Centers the pot horizontally on the table and places it 260 units below the table's top
        // edge. For example, a table at x 100 with width 800 and a chip view 100 wide gives x =
        // 100 + 400 - 50 = 450.
        chip_tong.setPosition(table.getX() + table.getWidth() / 2 - chip_tong.getWidth() / 2.0f, table.getY() + table.getHeight() - chip_tong.getHeight() - 260);
        chip_tong.setVisible(false);

        strTengame = "";

        luatChoi = new Label(luatchoi[0], Assets.shared().lblStyleLoaibai);
        luatChoi.setColor(Color.ORANGE);
        luatChoi.setTouchable(Touchable.disabled);
        luatChoi.setWidth(200);
        luatChoi.setAlignment(Align.right);

        btnExit = new GameButton("ic_back3") {

            @Override
            public void precessClicked() {
                // Dice tables use their own exit request. Other tables first close an open chat
                // panel and only send the leave request when chat is already hidden, the same as
                // the back key in keyDown.
                if (TableScreen.this instanceof DiceTable)
                    RequestSender.onExitXocDia();
                else {
                    if (TableScreen.this.screen.getchat().isShow) {
                        TableScreen.this.screen.getchat().onHide();
                    } else {
                        RequestSender.onOutTable();
                    }
                }
            }
        };

        btnSetting = new GameButton("ic_caidat2") {
            @Override
            public void precessClicked() {
                if (!TableScreen.this.screen.getdialogSetting().isShowing)
                    TableScreen.this.screen.getdialogSetting().onShow();
            }
        };

        btnkhoa = new GameButton("btn_trongsuot") {
            public void precessClicked() {
                // Only the table master can toggle the lock. An empty password clears the lock and
                // "khoa" sets it. The icon flips immediately, without waiting for a server reply.
                if (GameManager.gI().mainInfo.nick.equals(masterID)) {
                    if (khoa.isLock) {
                        RequestSender.onSetTblPass("");
                    } else {
                        RequestSender.onSetTblPass("khoa");
                    }
                    khoa.setLock(!khoa.isLock);
                }
            }
        };
        khoa = new Khoa();
        // The button takes the icon's size, so the centering offsets on the next line work out to
        // 0 and the icon covers the whole button.
        btnkhoa.setSize(khoa.getWidth(), khoa.getHeight());
        khoa.setPosition(btnkhoa.getWidth() / 2 - khoa.getWidth() / 2, btnkhoa.getHeight() / 2 - khoa.getHeight() / 2);
        khoa.setLock(false);
        btnkhoa.addActor(khoa);
        btnkhoa.setVisible(true);

        btnChat = new GameButton("ic_chat") {
            @Override
            public void precessClicked() {
                // Hides every seat's chat bubble before the chat panel opens. It does nothing if
                // the panel is already showing.
                if (!TableScreen.this.screen.getchat().isShow) {
                    for (int i = 0; i < players.length; i++) {
                        players[i].groupChat.setVisible(false);
                    }
                    TableScreen.this.screen.getchat().onShow(false);
                }
            }
        };

        btnChupManhinh = new GameButton("ic_chupscreen") {
            public void precessClicked() {
                takeScreenShot();
            }
        };

        // Exit sits at the top-left, inset by two thirds of MainGame.delta and 8 units from the
        // top. Settings sits at the top-right on the same row, chat at the bottom-left, and the
        // lock just right of exit, vertically centered on it.
        btnExit.setPosition(MainGame.delta * 2.0f / 3, MainGame._HEIGHT_v - btnExit.getHeight() - 8);
        btnSetting.setPosition(MainGame._WIDTH_v - btnSetting.getWidth() - MainGame.delta * 2.0f / 3, btnExit.getY());
        btnChat.setPosition(btnExit.getX(), 10);
        btnChupManhinh.setPosition(MainGame._WIDTH_v - btnChupManhinh.getWidth() - 10, btnExit.getY());
        btnkhoa.setPosition(btnExit.getX(Align.right) + 20, btnExit.getY(Align.center) - btnkhoa.getHeight() / 2);

        // Right-aligned label placed just left of the settings button, 25 units below its vertical
        // center.
        luatChoi.setPosition(btnSetting.getX() - luatChoi.getWidth() - 10, btnSetting.getY(Align.center) - 25);


        // The first and last branches give the same position next to exit. The middle branch, for
        // the card-table types, moves the info group to the right of the lock button instead.
        if (this instanceof DiceTable || this instanceof BauCuaScreen) {
            groupInfoTable.setPosition(btnExit.getX(Align.right) + 5, btnExit.getY(Align.center) - groupInfoTable.getHeight() / 2);
        } else if (this instanceof CardTableScreen || this instanceof xoso.xosothuong.TwoPlayerTable ||
                this instanceof PhomTable || this instanceof DiscardTableScreen ||
                this instanceof TwoPlayerTable) {
            groupInfoTable.setPosition(btnkhoa.getX(Align.right) + 5, btnExit.getY(Align.center) - groupInfoTable.getHeight() / 2);
        } else
            groupInfoTable.setPosition(btnExit.getX(Align.right) + 5, btnExit.getY(Align.center) - groupInfoTable.getHeight() / 2);

        addActor(btnExit);
        // The pot view is added to the stage only for these three betting tables. For other tables
        // it still exists and receives values but is never drawn.
        if (this instanceof PokerTable || this instanceof LiengTable || this instanceof XitoStage) {
            addActor(chip_tong);
        }

        addActor(btnSetting);

        addActor(btnChat);

        // The two hooks run in a different order for these two types. The order decides which of
        // the two objects already exists when the other hook runs.
        if (this instanceof CardTableScreen || this instanceof DiscardTableScreen) {
            initCardTable();
            initPlayer();
        }else {
            initPlayer();
            initCardTable();
        }

        // Each label is added to screen.stageDialog rather than to this stage, and starts hidden
        // until addTweenFlyMoney shows it.
        moneyFly2 = new MoneyFlyLabelGroup[nUsers];
        for (int i = 0; i < nUsers; i++) {
            moneyFly2[i] = new MoneyFlyLabelGroup(this);
            moneyFly2[i].setVisible(false);
            screen.stageDialog.addActor(moneyFly2[i]);
        }

        // Last hook of construction, so subclasses can place extra buttons relative to everything
        // laid out above.
        addButton();
    }

    /**
     * Lock icon made of two stacked images. Only the one matching isLock is visible, and the group
     * is not touchable, so clicks reach the enclosing btnkhoa.
     */
    class Khoa extends Group {

        Image lock_on = new Image(Assets.shared().atlasMain.findRegion("ic_khoa"));
        Image lock_off = new Image(Assets.shared().atlasMain.findRegion("ic_khoamo"));

        public boolean isLock;

        public Khoa() {
            super();
            // The locked image is enlarged by 1.3, and the unlocked image and the group are then
            // matched to that size, so both images overlap exactly.
            lock_on.setSize(lock_on.getWidth() * 1.3f, lock_on.getHeight() * 1.3f);
            lock_off.setSize(lock_on.getWidth(), lock_on.getHeight());
            setSize(lock_on.getWidth(), lock_on.getHeight());
            isLock = false;
            setTouchable(Touchable.disabled);
            addActor(lock_on);
            addActor(lock_off);
            setOrigin(Align.center);
        }

        public void setLock(boolean isLock) {
            this.isLock = isLock;
            lock_on.setVisible(isLock);
            lock_off.setVisible(!isLock);
        }


    }

    /**
     * Computes seat anchors relative to the table image for 4, 5 or 7 seats only. Any other nUsers
     * leaves positionPlayer unchanged. For example, with 4 seats and a table at (100, 50) 800
     * wide, seat 0 is (180, 230) and seat 1 is (820, 290).
     */
    public void initPos() {
        if (nUsers == 4) {
            positionPlayer[0] = new Vector2(table.getX() + 80, table.getY() + 180);
            positionPlayer[1] = new Vector2(table.getX() + table.getWidth() - 80, positionPlayer[0].y + 60);
            positionPlayer[2] = new Vector2(positionPlayer[1].x, table.getY() + table.getHeight() - 120);
            positionPlayer[3] = new Vector2(positionPlayer[0].x, positionPlayer[2].y);
        } else if (nUsers == 5) {
            positionPlayer[0] = new Vector2(table.getX() + table.getWidth() / 2 - 265, table.getY() + 180);
            positionPlayer[1] = new Vector2(table.getX() + table.getWidth() - 180, table.getY() + 400);
            positionPlayer[2] = new Vector2(positionPlayer[1].x, positionPlayer[1].y + 320);
            positionPlayer[3] = new Vector2(table.getX() + 180, positionPlayer[2].y);
            positionPlayer[4] = new Vector2(positionPlayer[3].x, positionPlayer[1].y);
        } else if (nUsers == 7) {
            positionPlayer[0] = new Vector2(table.getX() + table.getWidth() / 2 - 240, table.getY() + 100);
            positionPlayer[1] = new Vector2(table.getX() + table.getWidth() - 110, table.getY() + 210);
            positionPlayer[2] = new Vector2(positionPlayer[1].x, positionPlayer[1].y + 330);
            positionPlayer[3] = new Vector2(positionPlayer[2].x - 285, table.getY() + table.getHeight() - 20);
            // In the 7-seat layout, seats 5 and 6 are computed before seat 4 because seat 4 takes
            // its x from seat 5.
            positionPlayer[5] = new Vector2(table.getX() + 70, positionPlayer[2].y);
            positionPlayer[6] = new Vector2(positionPlayer[5].x, positionPlayer[1].y);
            positionPlayer[4] = new Vector2(positionPlayer[5].x + 285, positionPlayer[3].y);
        }
    }

    /**
     * Maps the game id to a display name for the info group. An id with no case, such as 7, keeps
     * the previous strTengame, which starts as an empty string.
     */
    public void setTableName() {
        switch (screen.game.gameID) {
            case 0:
                strTengame = "Phỏm";
                break;
            case 1:
                strTengame = "TLMN Đếm Lá";
                break;
            case 2:
                strTengame = "Xì tố";
                break;
            case 3:
                strTengame = "Mậu binh";
                break;
            case 4:
                strTengame = "Ba cây";
                break;
            case 5:
                strTengame = "Liêng";
                break;
            case 6:
                strTengame = "Sâm";
                break;
            case 8:
                strTengame = "Poker";
                break;
            case 9:
                strTengame = "Xóc đĩa";
                break;
            case 10:
                strTengame = "Bầu cua";
                break;
            case 11:
                strTengame = "TLMN Solo";
                break;
            case 12:
                strTengame = "MB nhanh";
                break;
        }

        groupInfoTable.setInfo(strTengame);
    }

    @Override
    public void openStage() {
        // Restores the back icon every time the stage opens, before the base class opens it.
        btnExit.changeImage("ic_back3");
        super.openStage();
    }

    // game and view of player in table
    public void onJoinTableSuccess(Packet packet) {
        // The reads below must follow the server's byte order exactly: rule byte, master nick,
        // player count, turn timer int and playing flag. Then come eight fields per player: nick,
        // display name, avatar link, avatar id, server position, money, ready flag and follow
        // money.
        GameManager.gI().startVaobanAudio();
        try {
            resetData();
            for (int i = 0; i < players.length; i++) {
                players[i].setExit();
            }
            rule = packet.reader().readByte();
            setLuatChoi(rule);
            masterID = packet.reader().readUTF();
            byte n = packet.reader().readByte();
            GameManager.gI().timerTurnTable = packet.reader().readInt();
            isPlaying = packet.reader().readBoolean();
            PlayerInfo[] p = new PlayerInfo[n];
            // Stays 0 if the local nick is missing from the list. The rotation in setPlayerInfo
            // then treats server position 0 as the local seat.
            int thisServerPos = 0;
            for (int i = 0; i < p.length; i++) {
                String nick = packet.reader().readUTF();
                String display = packet.reader().readUTF();
                String linkAVaTar = packet.reader().readUTF();
                int idAvata = packet.reader().readInt();
                byte posServer = packet.reader().readByte();
                long money = packet.reader().readLong();
                boolean isReady = packet.reader().readBoolean();
                long folowMoney = packet.reader().readLong();
                {
                    p[i] = new PlayerInfo();
                    p[i].nick = nick;
                    p[i].posServer = posServer;
                    p[i].money = money;
                    p[i].folowMoney = folowMoney;
                    p[i].displayname = display;
                    p[i].link_avatar = linkAVaTar;
                    p[i].idAvata = idAvata;
                    // The master's ready flag is never copied from the packet, so the master keeps
                    // the PlayerInfo default.
                    if (p[i].nick.equals(masterID)) {
                        p[i].isMaster = true;

                        if (p[i].nick.equals(GameManager.gI().mainInfo.nick))
                            p[i].isVisibleInvite = true;
                        else
                            p[i].isVisibleInvite = false;
                    } else {
                        p[i].isReady = isReady;
                    }

                }
                // While a game is running, no one is shown as ready, whatever the packet says.
                if (isPlaying) {
                    p[i].isReady = false;
                }
                // The local user always goes to seat 0. Its server position is saved because
                // placing the other seats depends on it.
                if (p[i].nick.equals(GameManager.gI().mainInfo.nick)) {
                    p[i].isVisibleInvite = false;
                    players[0].CreateInfoPlayer(p[i]);
                    thisServerPos = p[i].posServer;
                }
            }
            // This is a second pass because thisServerPos is only known after the whole list has
            // been scanned. Entries that share the local server position are skipped.
            for (int i = 0; i < p.length; i++) {
                if (p[i].posServer != thisServerPos) {
                    setPlayerInfo(p[i], thisServerPos);
                }
            }
            // Passes control to the subclass hook. The false value means this is a join, not the
            // end of a game.
            onJoinTableSuccess(masterID, false);
        } catch (IOException e) {

            // If a read fails, the seats already filled stay as they are and the rest of the
            // packet is dropped.
            e.printStackTrace();
        }

    }

    /**
     * Clears the table view: all seats exit, fly labels are hidden, the subclass disables its
     * buttons, the pot goes to 0, the icon unlocks, and the ready timer stops if one exists. An
     * exception is printed and skips the remaining steps.
     */
    public void resetData() {
        try {
            for (int i = 0; i < players.length; i++) {
                players[i].setExit();
            }
            for (int i = 0; i < moneyFly2.length; i++) {
                moneyFly2[i].setVisible(false);
            }
            disableAllBtnTable();
            chip_tong.setMoneyChip(0L);
            khoa.setLock(false);
            if (groupTimeReady != null)
                groupTimeReady.setStop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rotates server positions so the local user is seat 0. For example, with nUsers 4 and the
     * local user at server position 2, position 0 gives t = -2 + 4 = 2 and position 3 gives t = 1.
     * A posServer of nUsers + thisServerPos or more goes past the end of players.
     */
    public void setPlayerInfo(PlayerInfo p, int thisServerPos) {
        if (players != null) {
            int t = p.posServer - thisServerPos;
            t = t < 0 ? t + nUsers : t;
            players[t].CreateInfoPlayer(p);
        }
    }

    public void setPlayerInfoView(PlayerInfo p, int i1) {
        players[i1].CreateInfoPlayer(p);
    }

    /**
     * Counts the seats whose name is not empty. removePlayer uses it to detect a table left with
     * at most one occupant.
     */
    private int getNumPlayer() {
        int n = 0;
        for (int i = 0; i < players.length; i++) {
            if (!players[i].getName().equals("")) {
                n++;
            }
        }
        return n;
    }

    /**
     * @param name ten nguoi choi
     * @return vi tri nguoi choi tren screen
     */
    public int getPlayer(String name) {

        // A linear search over nUsers seats. A nick that matches no seat returns 0, so callers
        // apply its updates to the local user's seat.
        for (int i = 0; i < nUsers; i++) {
            if (players[i].getName().length() > 0 && players[i].getName().equals(name)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Clears ready, round data, playing flag and running actions on each occupied seat, then marks
     * the listed nicks as playing. The pot is reset and hidden at both the start and the end.
     */
    public void startTableOk(int[] arrCard, Packet packet, String[] playerNames) {
        isStart = true;
        disableAllBtnTable();
        chip_tong.setVisible(false);

        for (int i = 0; i < players.length; i++) {
            if (players[i].getName().length() > 0) {
                players[i].setReady(false);
                players[i].resetData();
                players[i].setPlaying(false);
                players[i].clearActions();
            }
        }
        // tim player va set trang thai play
        for (int i = 0; i < playerNames.length; i++) {
            players[getPlayer(playerNames[i])].setPlaying(true);
            if (playerNames[i].equals(GameManager.gI().mainInfo.nick)) {
                // Flags the local user as an active player when their nick is in the start list.
                UserInfo.setPlayingUser(true);// dang choi
            }
        }
        chip_tong.setMoneyChip(0L);
        chip_tong.setVisible(false);
    }

    /**
     * An empty nick leaves every turn marker unchanged. Otherwise all markers are cleared, the
     * countdown sound stops, and the tick sound starts only when the turn belongs to seat 0. The
     * duration comes from GameManager.timerTurnTable.
     */
    public void setTurn(String nick, Packet packet) {
        if (nick.equals("")) {
            return;
        }
        for (int i = 0; i < players.length; i++) {
            players[i].setTurn(false, 0);
        }
        GameManager.gI().pauseCountDownAudio();
        if (getPlayer(nick) == 0) {
            GameManager.gI().startTineCountAudio();
        }
        turnName = nick;
        timeReceiveTurn = GameManager.gI().timerTurnTable;
        players[getPlayer(nick)].setTurn(true, (int) timeReceiveTurn);
    }


    /**
     * Card tables also show the fired cards in the central fire group. The hand update happens on
     * the firing seat in both branches.
     */
    public void onFireCard(String nickFire, String nickTurn, int[] cardFire) {
        this.nickFire = nickFire;
        finishTurn = false;
        if (this instanceof CardTableScreen || this instanceof DiscardTableScreen) {
            groupCardFires.fireCard(cardFire, 0);
            players[getPlayer(nickFire)].cardHand.onfireCard(cardFire);
        } else {
            players[getPlayer(nickFire)].cardHand.onfireCard(cardFire);
        }

        players[getPlayer(nickFire)].setTurn(false, 0);

        // Other seats only show a card count, so the count label's text is parsed as an integer
        // and reduced. For example, "10" with 3 cards fired becomes 7, and a result below 0 is set
        // to 0.
        if (getPlayer(nickFire) != 0) {
            int x = Integer.parseInt(players[getPlayer(nickFire)].lbl_SoBai.getText().toString()) - cardFire.length;

            if (x < 0) {
                x = 0;
            }
            players[getPlayer(nickFire)].setSobai(x);
        }

        // Hands the turn to the next nick through the packet-less setTurn, which reads the global
        // turn timer.
        setTurn(nickTurn, null);
    }

    /**
     * Reveals a card by setting its id, collapsing its x scale to 0 and tweening back over 0.6 s.
     * An x scale under 0.65 is replaced by the y scale, so sx 0.2 with sy 0.8 ends at 0.8 by 0.8.
     */
    public void onMoCard(CardActor card, int id) {
        float sx = card.getScaleX();
        float sy = card.getScaleY();

        if (sx < 0.65f) {
            sx = sy;
        }

        card.setId(id);

        GameManager.gI().startchiabaiAudio();
        card.setScale(0, sy);
        card.clearActions();

        card.addAction(Actions.scaleTo(sx, sy, 0.6f));

    }

    /**
     * Shows action code 1 on the skipping seat, ends its turn and stops the countdown sound. The
     * second nick is not read.
     */
    public void onNickSkip(String nick, String nickF) {
        players[getPlayer(nick)].setAction(1);
        players[getPlayer(nick)].setTurn(false, 0);
        GameManager.gI().pauseCountDownAudio();
    }

    // set active cho hien tien
    public void addActionClicked(Group group) {

        // The final shrink from 1.4 back to 1 uses pow3Out easing.
        ScaleToAction action = Actions.scaleTo(1, 1, 0.3f);
        action.setInterpolation(Interpolation.pow3Out);
        // Waits 1 s, copies the static tongMoney into the pot view, then pops the group up to 1.4
        // over 0.3 s and back down. The anonymous action returns true, so it finishes on its first
        // frame.
        group.addAction(Actions.sequence(Actions.delay(1),
                new Action() {
                    @Override
                    public boolean act(float delta) {
                        chip_tong.setMoneyChip(tongMoney);

                        return true;
                    }
                }, Actions.scaleTo(1.4f, 1.4f, 0.3f), action));

    }


    /**
     * Marks only the matching seat as master and clears its ready flag. The lock button is shown
     * only when the local user is that master. A nick that matches no seat updates masterID but
     * leaves the lock button's visibility unchanged.
     */
    public void setMaster(String nick) {
        masterID = nick;
        if (players != null)
            for (int i = 0; i < nUsers; i++) {
                if (players[i] != null) {
                    if (players[i].getName().equals(nick)) {
                        players[i].setMaster(true);
                        if (players[i].getName().equals(GameManager.gI().mainInfo.nick)) {
                            btnkhoa.setVisible(true);
                        } else {
                            btnkhoa.setVisible(false);
                        }
                        players[i].setReady(false);
                    } else {
                        players[i].setMaster(false);
                    }
                }
            }
    }

    /**
     * Clears the first seat with that nick. If at most one seat remains occupied and the local
     * user is master, the lock button is shown and the icon is unlocked locally, without any
     * request being sent.
     */
    public void removePlayer(String nick) {
        for (byte i = 0; i < nUsers; i++) {
            if (players[i] != null) {
                if (players[i].getName().equals(nick)) {
                    players[i].setExit();
                    if (getNumPlayer() <= 1) {
                        if (GameManager.gI().mainInfo.nick.equals(masterID)) {
                            btnkhoa.setVisible(true);
                            khoa.setLock(false);
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * Each entry holds a nick, a chip long, a total long and a double-bet flag. The seat shows the
     * total, the fly animation is skipped when the flag is set, and for seat 0 the chip value is
     * copied into mainInfo.money.
     */
    public void onUpdateMoneyTbl(Packet packet) {
        try {
            byte num = packet.reader().readByte();
            for (int i = 0; i < num; i++) {
                String nick = packet.reader().readUTF();
                long sochip = packet.reader().readLong();
                long tongtien = packet.reader().readLong();
                boolean isgapdoi = packet.reader().readBoolean();

                int pos = getPlayer(nick);
                players[pos].setMoney(tongtien);

                if (!isgapdoi) {
                    addTweenFlyMoney(players[pos]);
                }
                if (pos == 0) {
                    GameManager.gI().mainInfo.money = sochip;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the game flags, chips and turn markers, then reads one result entry per player. A
     * rank is applied only to a seat that is still marked as playing.
     */
    public void onFinishGame(Packet packet) {
        try {
            isPlay = false;
            isStart = false;
            isPlaying = false;
            byte n = packet.reader().readByte();

            for (int i = 0; i < nUsers; i++) {
                players[i].setSoChip(0L);
                players[i].setTurn(false, 0);
            }
            for (int i = 0; i < n; i++) {
                String nick = packet.reader().readUTF();
                if (nick.equals(GameManager.gI().mainInfo.nick)) {
                    UserInfo.setPlayingUser(false);
                }
                byte kindBonus = packet.reader().readByte();
                // The win amount is not used here, but it must still be read so the reader lines
                // up with the next entry.
                long win = packet.reader().readLong();
                nickFire = "";
                for (int j = 0; j < nUsers; j++) {
                    if (players[j].isPlaying() && players[j].getName().equals(nick)) {
                        players[j].setRank(kindBonus);
                        players[j].setReady(false);
                        break;
                    }
                }
            }
            // The subclass hook receives true here, so it can tell the end of a game apart from a
            // fresh join.
            onJoinTableSuccess(masterID, true);


            // Seats that played are switched to not playing. This runs after the hook, so the hook
            // still sees who played.
            for (int i = 0; i < nUsers; i++) {
                if (players[i].isPlaying()) {
                    players[i].setPlaying(false);
                } else {
                    players[i].diem = 555;
                }
                players[i].setTurn(false, 0);
            }
            GameManager.gI().pauseCountDownAudio();

            // Auto-ready applies only when auto-exit is off, auto-ready is on and the user still
            // has money. It covers only these card-table types, and a master never auto-readies.
            if (!UserInfo.isAutoOutTable() && GameManager.gI().isAutoReady && !GameManager.gI().checkHettien()) {
                if (this instanceof CardTableScreen || this instanceof PhomTable || this instanceof DiscardTableScreen) {
                    if (!GameManager.gI().mainInfo.nick.equals(masterID)) {
                        btn_sansang.setVisible(false);
                        RequestSender.onReady(1);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads a nick, an id and a byte, then delegates. The base overload ignores them and only
     * marks every seat as not playing.
     */
    public void InfoCardPlayerInTbl(Packet packet) {
        try {
            String nick = packet.reader().readUTF();
            int id = packet.reader().readInt();
            byte d = packet.reader().readByte();
            InfoCardPlayerInTbl(packet, nick, id, d);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void InfoCardPlayerInTbl(Packet packet, String nick, int id, byte d) {
        for (int i = 0; i < players.length; i++) {
            players[i].setPlaying(false);
        }
    }

    /**
     * Works like setTurn(String, Packet) but takes an explicit time and never starts the tick
     * sound. It loops over nUsers instead of players.length.
     */
    public void setTurn(String nick, int time) {
        if (nick.equals("")) {
            return;
        }
        for (int i = 0; i < nUsers; i++) {
            players[i].setTurn(false, 0);
        }
        players[getPlayer(nick)].setTurn(true, time);
        timeReceiveTurn = time;
        GameManager.gI().pauseCountDownAudio();
        turnName = nick;
    }

    /**
     * This method and the other empty-bodied methods in this class are hooks. On the base class
     * they do nothing until a subclass overrides them.
     */
    public void addButton() {

    }

    public void beginCuocbien(byte type, String[] nicks) {

    }

    public void broadcast(Packet packet) {

    }

    public void disableAllBtnTable() {

    }

    public void onInfo(Packet packet) {

    }

    public void onCardXepMB(int[] arrCard) {

    }

    public void onHaveNickTheo(long info, String nick, Packet packet) {

    }

    public void onJoinTableSuccess(String master, boolean isFinish) {

    }

    public void onFinalLorsaVo(String nick) {

    }

    public void onCardFlip(byte value) {

    }

    /**
     * Start of a game for a spectator. It resets turn tracking and marks the listed nicks as
     * playing. Unlike startTableOk, it flags the local user as not playing and leaves running seat
     * actions in place.
     */
    public void onStartForView(String[] playerNames, Packet packet) {
        preCard = -1;
        prevPlayer = -1;
        turnName = "";
        turntime = 0;
        timeReceiveTurn = 0;
        isStart = true;
        disableAllBtnTable();

        for (int i = 0; i < players.length; i++) {
            if (players[i].getName().length() > 0) {
                players[i].setReady(false);
                players[i].resetData();
                players[i].setPlaying(false);
            }
        }
        // tim player va set trang thai play
        for (int i = 0; i < playerNames.length; i++) {
            players[getPlayer(playerNames[i])].setPlaying(true);

            if (playerNames[i].equals(GameManager.gI().mainInfo.nick)) {
                UserInfo.setPlayingUser(false);
            }
        }

    }

    protected void initCardTable() {
    }

    public void onInfome(Packet packet) {

    }

    public void onAddCardTbl(Packet packet) {

    }

    public void onDropPhomSuccess(String nickDrop, int[] arrCard) {

    }

    public void onEatCardSuccess(String nickEat, String nickTurn, int cardEat) {

    }

    /**
     * Card-table types get casino_table1 and the poker family gets casino_table2, both doubled in
     * size, centered and added to the stage. Any other type gets an image that is never added or
     * positioned, and is used only as a reference for layout.
     */
    private void initBan() {
        if (this instanceof CardTableScreen || this instanceof PhomTable || this instanceof DiscardTableScreen || this instanceof LorsaVoScreen) {
            table = new Image(Assets.shared().atlasMain.findRegion("casino_table1"));
            table.setSize(table.getWidth() * 2, table.getHeight() * 2);
            addActor(table);
            table.setPosition(MainGame._WIDTH_v / 2 - table.getWidth() / 2, MainGame._HEIGHT_v / 2 - table.getHeight() / 2);
        } else if(this instanceof XitoStage || this instanceof LiengTable || this instanceof PokerTable || this instanceof BaCayTableScreen) {
            table = new Image(Assets.shared().atlasMain.findRegion("casino_table2"));
            table.setSize(table.getWidth() * 2, table.getHeight() * 2);
            table.setPosition(MainGame._WIDTH_v / 2 - table.getWidth() / 2, MainGame._HEIGHT_v / 2 - table.getHeight() / 2);
            addActor(table);
        }else {
            table = new Image(Assets.shared().atlasMain.findRegion("casino_table1"));
        }
        table.setTouchable(Touchable.disabled);
    }

    public void onLung(String nick, int typeWin) {

    }

    public void onSapBaChi(String nick, int typeWin) {

    }

    protected void initPlayer() {
    }

    public void onNickCuoc(long sochip, long gapdoi, long goc, String nick, Packet packet) {
        // The base class only animates the pot. The bet amounts and the nick are left to
        // subclasses.
        addActionClicked(chip_tong);
    }

    public void onMsgChat(String nick, String text) {
        // Plays the chat bubble on the sender's seat. An unknown nick lands on seat 0 through
        // getPlayer.
        players[getPlayer(nick)].groupChat.onAnimation(players[getPlayer(nick)], text);
    }

    public void onWinLorsaVo(String nick, byte type) {

    }

    public void onHoiBaoXam(byte waitime) {

    }

    public void onNickBaoXam(String nick) {

    }

    public void onNickSkip(String nick, Packet packet) {

    }

    /**
     * Builds a hand of the given count with every entry set to 52, hides the count label, gives
     * that hand to the seat, then stores the count.
     */
    protected void addCardHandOtherPlayer(int card, int posPlay) {
        players[posPlay].lbl_SoBai.setVisible(false);
        int[] arrCard = new int[card];
        for (int i = 0; i < card; i++) {
            arrCard[i] = 52;
        }
        players[posPlay].cardHand.setArrCard(arrCard, true, true, false);
        players[posPlay].setSobai(card);

    }


    public void allCardFinish(String nick, int[] arrCard) {
        // Sorts with Bietdaam.sort and shows the hand only on a seat that took part in the game.
        int[] sortedCard = Bietdaam.sort(arrCard);

        if (players[getPlayer(nick)].isPlaying()) {
            players[getPlayer(nick)].setCardHandInFinishGame(sortedCard);
        }
    }

    /**
     * The cast requires that the first four seats are MauBinhPlayer instances and that players has
     * at least four entries. Any failure, including a bad cast or a short packet, is swallowed by
     * the empty catch, and entries already applied stay.
     */
    public void onRankLorsaVo(Packet p) {

        try {
            for (int i = 0; i < 4; i++) {
                ((MauBinhPlayer) players[i]).setXepXong(0);
            }
            byte type = p.reader().readByte();

            // Types 4 and 5 carry a list of nick and int pairs, sent to onSapBaChi and onLung.
            // Every other type carries nick, byte, score int and a byte-length-prefixed list of
            // card bytes for each entry.
            if (type != 4 && type != 5) {
                byte num = p.reader().readByte();
                for (int i = 0; i < num; i++) {
                    String nick = p.reader().readUTF();
                    byte xepXong = p.reader().readByte();
                    int score = p.reader().readInt();
                    byte l = p.reader().readByte();
                    int[] arr = new int[l];
                    for (int j = 0; j < arr.length; j++) {
                        arr[j] = p.reader().readByte();
                    }

                    onRankLorsaVo(type, nick, xepXong, score, arr);
                }
            } else {
                if (type == 4) {
                    byte num = p.reader().readByte();

                    for (int i = 0; i < num; i++) {
                        // Java evaluates arguments left to right, so readUTF runs before readInt,
                        // which matches the order of the stream.
                        onSapBaChi(p.reader().readUTF(), p.reader().readInt());
                    }
                } else if (type == 5) {
                    byte num = p.reader().readByte();

                    for (int i = 0; i < num; i++) {
                        onLung(p.reader().readUTF(), p.reader().readInt());
                    }
                }
            }
        } catch (Exception e) {
        }

    }

    public void onRankLorsaVo(byte type, String nick, byte rank, int score, int[] arrCard) {
    }


    public void confirmCuocbien(String nick, long tien) {
    }

    public void requestCuocbien(String nick, long tien) {
    }


    public void startFlip(byte i, long tienDung) {

    }

    public void onFinishTurn() {

    }

    public void onBalanceCard(String nick, String nickB, int cardB) {

    }

    public void onGetCardNocSuccess(String userName, int intMaBai) {

    }

    public void onAttachCard(String nick, String nickB, int[] cardA, int[] cardB) {

    }

    public void onNemDaocu(int item, String nickFrom, String nickTo) {

    }

    public void onNhanCacMucCuocXD(Packet p) {

    }

    public void onSetMoneyTable(long balanceBet) {

    }

    public void onXocDia_timeDungCuoc(Packet p) {
    }

    public void onXocDia_huycuoc(Packet p) {

    }

    public void onXocDia_datlai(Packet p) {

    }

    public void onXocDia_datcuoc(byte type, long tien, int talsechangcuoc) {

    }

    public void onBeGinXocDia(Packet p) {

    }

    public void onXocDia_huycua_lamcai(Packet p) {

    }

    public void onXocDia_datgapdoi(Packet p) {
    }

    public void onXocDia_lichsu(Packet p) {
    }

    public void onBeGinXocDia_mobat(int takesoFlip) {

    }

    public void onBeGinXocDia_timedatcuoc(int timetalseIntarena) {

    }

    public void onUpdateCUA(Packet p) {

    }

    public void onUpdateBauCua(Packet p) {

    }

    public void onDatLaiBauCua(Packet p) {

    }

    public void onGapDoiBauCua(Packet p) {

    }

    public void onHuyCuocBauCua(Packet p) {

    }

    public void onInfoWinPlayer(Vector<WinnerInfo> infoWin) {

    }

    public void onHistoryBauCua() {

    }

    public void onMoBatBauCua(byte cua1, byte cua2, byte cua3) {

    }

    public void onBeginBauCua(byte timeCuoc) {
    }

    public void onCuocBauCua(String nick, byte indexCua, byte tien) {

    }

    public void onVaoGaBacay(String nick, long goc, long gapDoi) {

    }

    public void onBeginCuocBauCua(byte chipToDatCua) {

    }

    public void onBeginRiseBacay(Packet p) {

    }

    public void onFlip3Cay(Packet p) {
    }

    public void onCuoc3Cay(Packet p) {
    }

    public void onGameoverSysario(Packet p) {
    }

    public void oninfoLSTheoPhienSysaRio(Packet p) {
    }

    public void oninfoSysaRio(Packet p) {
    }

    public void onupdatemoneySysaRio(Packet p) {
    }

    public void onCuocSysaRio(Packet p) {
    }

    public void onjoinSysaRio(Packet p) {
    }

    public void onAutostartSysario(Packet p) {
    }

    public void onTimeAuToStart(byte countDownInviteRemain) {
    }

    public void onTimestartSysario(Packet p) {

    }

    /**
     * Only game id 0 shows a rule label, which uses the rule byte as an index into luatchoi. Every
     * other game blanks it.
     */
    public void setLuatChoi(byte luatChoi) {
        if (screen.game.gameID == 0) {

            this.luatChoi.setText(luatchoi[luatChoi]);
        } else {
            this.luatChoi.setText("");
        }
    }

    public void onPhomha(Packet p) {

    }

    public void onResortLorsaVo(Packet p) {

    }

    /**
     * Join as a spectator. The packet has the same layout as a normal join, but seats are filled
     * directly by server position with no rotation, so posServer must be below players.length.
     */
    public void onJoinView(Packet packet) {
        try {
            resetData();
            for (int i = 0; i < players.length; i++) {
                players[i].setExit();
            }
            rule = packet.reader().readByte();
            setLuatChoi(rule);
            masterID = packet.reader().readUTF();
            byte n = packet.reader().readByte();
            GameManager.gI().timerTurnTable = packet.reader().readInt();
            isPlaying = packet.reader().readBoolean();
            PlayerInfo[] p = new PlayerInfo[n];

            for (int i = 0; i < p.length; i++) {
                String nick = packet.reader().readUTF();
                String display = packet.reader().readUTF();
                String linkAVaTar = packet.reader().readUTF();
                int idAvata = packet.reader().readInt();
                byte posServer = packet.reader().readByte();
                long money = packet.reader().readLong();
                boolean isReady = packet.reader().readBoolean();
                long folowMoney = packet.reader().readLong();
                {
                    p[i] = new PlayerInfo();
                    p[i].nick = nick;
                    p[i].displayname = display;
                    p[i].posServer = posServer;
                    p[i].money = money;
                    p[i].link_avatar = linkAVaTar;
                    p[i].idAvata = idAvata;
                    p[i].folowMoney = folowMoney;

                    if (p[i].nick.equals(masterID)) {
                        p[i].isMaster = true;

                        if (p[i].nick.equals(GameManager.gI().mainInfo.nick))
                            p[i].isVisibleInvite = true;
                        else
                            p[i].isVisibleInvite = false;
                    } else {
                        // A non-master's ready flag is kept only when no game is running.
                        if (!isPlaying)
                            p[i].isReady = isReady;
                        else
                            p[i].isReady = false;
                    }
                }
                players[p[i].posServer].CreateInfoPlayer(p[i]);
            }

            onJoinTableSuccess(masterID, false);
            // Shows the waiting dialog. If the table holds fewer players than
            // GameManager.numberPlayer, it also sends a join request for the same table.
            screen.getdialogWaitting().onShow();
            if (n < GameManager.gI().numberPlayer)
                RequestSender.onJoinTable(GameManager.gI().mainInfo.nick, GameManager.gI().idTable, "", -1L);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If setTableName throws, it is called once more in the catch. A second failure is not
        // caught and passes to the caller.
        try {
            setTableName();
        } catch (Exception e) {
            setTableName();
            e.printStackTrace();
        }
    }

    /**
     * Same parsing and seat rotation as onJoinTableSuccess(Packet), followed by the auto-ready
     * check for card tables and the table name.
     */
    public void onJoinTablePlaySuccess(Packet packet) {
        GameManager.gI().startVaobanAudio();
        try {
            resetData();
            for (int i = 0; i < players.length; i++) {
                players[i].setExit();
            }
            rule = packet.reader().readByte();
            setLuatChoi(rule);
            masterID = packet.reader().readUTF();
            byte n = packet.reader().readByte();
            GameManager.gI().timerTurnTable = packet.reader().readInt();
            isPlaying = packet.reader().readBoolean();
            PlayerInfo[] p = new PlayerInfo[n];
            int thisServerPos = 0;
            for (int i = 0; i < p.length; i++) {
                String nick = packet.reader().readUTF();
                String display = packet.reader().readUTF();
                String linkAVaTar = packet.reader().readUTF();
                int idAvata = packet.reader().readInt();
                byte posServer = packet.reader().readByte();
                long money = packet.reader().readLong();
                boolean isReady = packet.reader().readBoolean();
                long folowMoney = packet.reader().readLong();
                {
                    p[i] = new PlayerInfo();
                    p[i].nick = nick;
                    p[i].posServer = posServer;
                    p[i].money = money;
                    p[i].folowMoney = folowMoney;
                    p[i].displayname = display;
                    p[i].link_avatar = linkAVaTar;
                    p[i].idAvata = idAvata;
                    if (p[i].nick.equals(masterID)) {
                        p[i].isMaster = true;

                        if (p[i].nick.equals(GameManager.gI().mainInfo.nick))
                            p[i].isVisibleInvite = true;
                        else
                            p[i].isVisibleInvite = false;
                    } else {
                        p[i].isReady = isReady;
                    }

                }
                if (isPlaying) {
                    p[i].isReady = false;
                }
                if (p[i].nick.equals(GameManager.gI().mainInfo.nick)) {
                    p[i].isVisibleInvite = false;
                    players[0].CreateInfoPlayer(p[i]);
                    thisServerPos = p[i].posServer;
                }
            }
            for (int i = 0; i < p.length; i++) {
                if (p[i].posServer != thisServerPos) {
                    setPlayerInfo(p[i], thisServerPos);
                }
            }
            onJoinTableSuccess(masterID, false);
            // Auto-ready applies only between games, when the local user is not master and still
            // has money.
            if (!isPlaying && GameManager.gI().isAutoReady && !GameManager.gI().mainInfo.nick.equals(masterID)) {
                if (!GameManager.gI().checkHettien()) {
                    if (this instanceof CardTableScreen || this instanceof PhomTable || this instanceof DiscardTableScreen) {
                        btn_sansang.setVisible(false);
                        RequestSender.onReady(1);
                    }
                }
            }


        } catch (IOException e) {

            e.printStackTrace();
        }
        try {
            setTableName();
        } catch (Exception e) {
            setTableName();
            e.printStackTrace();
        }
    }

    protected void addTweenFlyMoney(final BasePlayer play) {
        // The fly label is shown only while a table stage is the screen's current stage. Otherwise
        // that seat's label is hidden.
        if (screen.curentStage instanceof TableScreen) {
            moneyFly2[play.pos].setVisible(true);
            moneyFly2[play.pos].onFly(play, screen.game.gameID);
        } else
            moneyFly2[play.pos].setVisible(false);
    }

    /**
     * Same visibility rule as addTweenFlyMoney, but it passes an explicit money change to onFlyXD.
     */
    protected void addTweenFlyMoneyXD(BasePlayer player, long moneyChange) {
        if (screen.curentStage instanceof TableScreen) {
            moneyFly2[player.pos].setVisible(true);
            moneyFly2[player.pos].onFlyXD(player, moneyChange);
        } else
            moneyFly2[player.pos].setVisible(false);
    }

    public void onFireCardFail() {
        // English text when MainGame.LANGUAGE is 0, Vietnamese otherwise.
        screen.gettoast().showToast(MainGame.LANGUAGE == 0 ? "Can't hit!"
                : "Không đánh được!");
    }

    @Override
    public boolean keyDown(int keycode) {
        // The back key closes chat if it is open and otherwise leaves the table. Unlike btnExit,
        // it has no dice-table branch. Returning false lets other processors see the key too.
        if (keycode == Input.Keys.BACK) {
            if (screen.getchat().isShow) {
                screen.getchat().onHide();
            } else {
                RequestSender.onOutTable();
            }
        }
        return false;

    }

    /**
     * A null array returns false. Otherwise it is a linear search for an equal value.
     */
    protected boolean CheckInArr(int card, int[] arrCard) {
        if (arrCard == null) {
            return false;
        }
        for (int i = 0; i < arrCard.length; i++) {
            if (card == arrCard[i]) {
                return true;
            }
        }
        return false;
    }

    protected void flyMoney() {
        // Loops over nUsers, so every seat up to that count must exist.
        for (int i = 0; i < nUsers; i++) {
            players[i].flyMoney();
        }
    }

    public void takeScreenShot() {


        // Reads the back buffer on the calling thread, because it needs the GL context. The true
        // argument flips the rows so the image is upright.
        final byte[] pixels = ScreenUtils.getFrameBufferPixels(0, 0, Gdx.graphics.getBackBufferWidth(), Gdx.graphics.getBackBufferHeight(), true);
        // The "hh" pattern is a 12-hour clock, so captures taken twelve hours apart in the same
        // second get the same file name.
        final String filename = new SimpleDateFormat("yyyy-MM-dd-hh-mm-ss").format(TimeUtils.millis());
        // Only building the pixmap and writing the PNG move to a background thread, so the frame
        // is not blocked.
        new Thread(new Runnable() {

            public void run() {

                try {
                    Pixmap pixmap = new Pixmap(Gdx.graphics.getBackBufferWidth(), Gdx.graphics.getBackBufferHeight(), Pixmap.Format.RGBA8888);
                    BufferUtils.copy(pixels, 0, pixmap.getPixels(), pixels.length);
                    // The file goes under PLAYROOM in external storage, and on success the media
                    // library is refreshed with its absolute path.
                    FileHandle fileHandle = Gdx.files.external("PLAYROOM/" + filename + ".png");

                    PixmapIO.writePNG(fileHandle, pixmap);
                    pixmap.dispose();
                    screen.gettoast().showToast("Lưu ảnh thành công");
                    screen.game.ui.refreshMedia(fileHandle.file().getAbsolutePath());


                } catch (Exception e) {
                    // Any failure, whether allocating, copying or writing, shows the
                    // storage-permission message.
                    screen.gettoast().showToast("Bạn chưa cấp quyền truy cập bộ nhớ");
                    e.printStackTrace();
                }
            }
        }).start();

    }
}
