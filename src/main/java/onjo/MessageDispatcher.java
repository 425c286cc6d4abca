/*
 * Sits between the network layer and a single static Koloira listener. The base MessageHandler
 * calls serviceMessage with each packet and its type code, and connection events arrive through
 * the three callbacks. Many codes pass the whole packet on and leave all parsing to the listener.
 * Others first read a status or a few fields and pick the listener method from them. Two join
 * branches also store table fields in GameManager.gI() before calling the listener. An IOException
 * while reading is caught and printed here rather than thrown to the caller.
 */
package onjo;

import java.io.IOException;

/**
 * Routes each incoming packet to one static GameListener according to its type code. Codes with no
 * case here go to the optional second handler. Every branch reads its fields with Java's
 * left-to-right argument evaluation, so the order of the reads in a call is the wire order.
 */
public class MessageDispatcher extends MessageHandler {

    /**
     * Receives every type code that has no case below. While it is null, those packets are dropped
     * without any notice.
     */
    private static MessageHandler secondHandler;
    /**
     * Holds the object returned by getInstance. The listener and the second handler are static, so
     * every instance shares them.
     */
    private static MessageDispatcher instance;
    /**
     * Shared by all instances and used in every branch with no null check. setListenner must run
     * before the first message or disconnect, or the call throws NullPointerException.
     */
    private static Koloira listenner;
    static int step;
    int send = 0;

    /**
     * A failed connection attempt produces no listener call.
     */
    @Override
    public void onConnectionFail() {
    }



    /**
     * A dropped connection is the only connection event passed on, as onDisConnect with no
     * arguments.
     */
    @Override
    public void onDisconnected() {
        // Depends on the listener being set, just like the message branches.
        listenner.onDisConnect();
    }

    /**
     * A successful connection also produces no listener call.
     */
    @Override
    public void onConnectOk() {
    }

    /**
     * Creates the handler on the first call and returns that same object afterwards.
     */
    public static MessageDispatcher getInstance() {
        if (instance == null) {
            instance = new MessageDispatcher();
        }
        return instance;
    }

    /**
     * Each branch reads through joMessage.reader(). Each call continues from where the previous
     * read stopped, which is what the branches that read several fields rely on.
     */
    @Override
    protected void serviceMessage(Packet joMessage, int typeMessage) throws ServiceException {
        try {
            // A branch leaves the packet wherever its last read stopped. Branches that then pass
            // joMessage on let the listener read the rest.
            switch (typeMessage) {

                // Code 101 carries a byte and then a string. With byte 2 and text t the listener
                // gets onMessageServer(2, t), the same callback that code -65 with status 0 uses
                // with type 0.
                case 101:
                    // The byte is read before the string because arguments are evaluated left to
                    // right. Swapping the arguments would change which field each parameter gets.
                    listenner.onMessageServer(joMessage.reader().readByte(), joMessage.reader().readUTF());
                    break;
                // This branch and the many others like it pass the packet untouched, so the
                // listener reads every field from the start of the body.
                case 47://beginBet
                    listenner.beginCuocbien(joMessage);
                    break;
                // Codes 47, 42 and 56 share the Cuocbien callbacks, in the order begin, confirm
                // and request.
                case 42://confirmbet
                    listenner.confirmCuocbien(joMessage);
                    break;
                case 56://request bet
                    listenner.requestCuocbien(joMessage);
                    break;
                // Code 110 passes the whole packet, while code 27 reads three strings for another
                // onUpdateVersion overload.
                case 110://update version
                    listenner.onUpdateVersion(joMessage);
                    break;
                case 2://list table
                    // For example, a packet starting with -1 gives onJoinRoomFail with the string
                    // that follows. One starting with 12 gives onListTable(12, packet), with the
                    // reader just past the short.
                    short status = joMessage.reader().readShort();
                    // -1 marks a failure followed by a reason string. Any other value is passed on
                    // as the status, and the packet continues after that short.
                    if (status == -1) {
                        listenner.onJoinRoomFail(joMessage.reader().readUTF());
                    } else {
                        listenner.onListTable(status, joMessage);
                    }
                    break;
                case 3: // join table
                    // A leading byte of 1 means success. Any other value means failure and is
                    // followed by a reason string.
                    if (joMessage.reader().readByte() == 1) {
                        // These five fields are stored in TableData before the listener runs. The
                        // listener therefore sees the new table state, and the packet is already
                        // past these fields.
                        GameManager.gI().numberPlayer = joMessage.reader().readByte();
                        GameManager.gI().idTable = joMessage.reader().readShort();
                        GameManager.gI().betMoney = joMessage.reader().readLong();
                        GameManager.gI().currentMinMoney = joMessage.reader().readLong();
                        GameManager.gI().currentMaxMoney = joMessage.reader().readLong();
                        // The packet passed on is already past the five header fields, so the
                        // listener starts reading at whatever follows them.
                        listenner.onJoinTableSuccess(joMessage);
                    } else {
                        // The reason string comes right after the status byte, and nothing is
                        // stored in GameManager on this path.
                        listenner.onJoinTableFail(joMessage.reader().readUTF());
                    }
                    break;
                case 20:
                    // Code 20 reads only a reason string and uses the same failure callback as
                    // code 2 with status -1.
                    listenner.onJoinRoomFail(joMessage.reader().readUTF());
                    break;
                // Code 92 goes to onLSGiaoDich and code -75 goes to onLichSuGiaoDich, each with
                // the whole packet.
                case 92:
                    listenner.onLSGiaoDich(joMessage);
                    break;
                case 45:
                    // The packet body is never read for this code; the listener always gets 1 and
                    // "".
                    listenner.onUpdateProfile(1, "");
                    break;


                case 22:
                    // The turn data is passed whole, so the listener decides how many fields to
                    // read.
                    listenner.onSetTurn(joMessage);
                    break;

                case 19: // user join table
                    // The eight fields come in the order short, three UTF strings, int, byte,
                    // long, long. Reordering the arguments would misread every field after the
                    // change.
                    listenner.onUserJoinTable(joMessage.reader().readShort(), joMessage.reader().readUTF(), joMessage.reader().readUTF(), joMessage.reader().readUTF(),
                            joMessage.reader().readInt(), joMessage.reader().readByte(), joMessage.reader().readLong(), joMessage.reader().readLong());
                    break;
                case 16: // user out table
                    // Code 16 reads a short and two strings in argument order. A packet shorter
                    // than that ends in an IOException, and the listener is not called.
                    listenner.onUserExitTable(joMessage.reader().readShort(), joMessage.reader().readUTF(), joMessage.reader().readUTF());
                    break;
                case 67: // set new master
                    // One string is read before the call.
                    listenner.onSetNewMaster(joMessage.reader().readUTF());
                    break;
                case 68://set rule table
                    // One byte is read and passed as the new rule.
                    listenner.onChangeRuleTbl(joMessage.reader().readByte());
                    break;

                case 44:
                    // The short is read first, and the packet, now past that short, is passed as
                    // well.
                    listenner.onUpdateRoom(joMessage.reader().readShort(), joMessage);
                    break;
                case 15:
                    // For example, status 1 passes the rest of the packet to onStartSuccess, while
                    // status 0 reads one more string for onStartFail.
                    byte startStatus = joMessage.reader().readByte();
                    // Only 0, 1 and 2 are handled. Any other value is consumed and then ignored.
                    if (startStatus == 0) {
                        listenner.onStartFail(joMessage.reader().readUTF());
                    } else if (startStatus == 1) {
                        // Statuses 1 and 2 both pass the packet just past the status byte.
                        listenner.onStartSuccess(joMessage);
                    } else if (startStatus == 2) {
                        listenner.onStartForView(joMessage);
                    }
                    break;
                case 84://resort mautbinh
                    listenner.onResortLorsaVo(joMessage);
                    break;
                case 25: // player ready
                    listenner.onReady(joMessage);
                    break;
                case 41: // kick player
                    // The byte alone decides the kick result. No other field is read for this
                    // code.
                    byte type = joMessage.reader().readByte();
                    // A kick type other than 0, 1 or 2 is ignored after its byte is consumed.
                    switch (type) {
                        case 0:
                            listenner.onKickFail();
                            break;
                        case 1:
                            listenner.onKickOK();
                            break;
                        case 2:
                            listenner.onSysKick();
                            break;
                    }
                    break;

                case 32:
                    // Codes 32, 33 and 71 all pass their end-of-round data to the listener
                    // unparsed.
                    listenner.onAllCardPlayerFinish(joMessage);
                    break;
                case 33: // Finish Game
                    listenner.onFinishGame(joMessage);
                    break;
                case 71:
                    listenner.onFinishTurnTLMN(joMessage);
                    break;

                case 34: // invite
                    // 0 means the invite was refused and a reason string follows. Any other value
                    // is followed by two strings, byte, short and three longs, read in argument
                    // order.
                    if (joMessage.reader().readByte() == 0) {
                        listenner.onNotInvite(joMessage.reader().readUTF());
                    } else {
                        listenner.onInvite(joMessage.reader().readUTF(), joMessage.reader().readUTF(), joMessage.reader().readByte(),
                                joMessage.reader().readShort(), joMessage.reader().readLong(), joMessage.reader().readLong(), joMessage.reader().readLong());
                    }
                    break;
                case 12:
                    // Codes 12, 50, 8 and 13 pass the packet whole to their callbacks.
                    listenner.onProfile(joMessage);
                    break;
                case 50:
                    listenner.onInfoBilling(joMessage);
                    break;
                case 8:
                    listenner.onJoinGame(joMessage);
                    break;
                case 13:
                    listenner.onLoginfirst(joMessage);
                    break;

                case 63: // Begin BauCua
                    // The two BauCua start codes, 63 and 64, and the BauCua codes 77, 72, 86, 88,
                    // 87, 74 and 85 further down all pass the packet whole.
                    listenner.onBeginBauCua(joMessage);
                    break;
                case 64: // Begin cuoc BauCua
                    listenner.onBeginCuocBauCua(joMessage);
                    break;


                case 76:
                    listenner.onDoiSDT(joMessage);
                    break;
                case 69: // update Money
                    listenner.onUpdateMoneyTbl(joMessage);
                    break;

                case 57:
                    listenner.onGameID(joMessage);
                    break;

                case 70: // update rank
                    listenner.onUpdateRank(joMessage);
                    break;

                case 105:// update moneyTbl with moneyTbl
                    // Code 105 carries a single long, which becomes the table money.
                    listenner.onSetMoneyTable(joMessage.reader().readLong());
                    break;

                case 104: // Detail Player
                    listenner.onDetailUser(joMessage);
                    break;

                case 37:
                    // Codes 37, 14, 10, 18 and 23 all reach the MiniPoker callbacks with the whole
                    // packet.
                    listenner.onPutMiniPoker(joMessage);
                    break;
                case 14:
                    listenner.onUpdateMiniPoker(joMessage);
                    break;
                case 10:
                    listenner.onCuocMiniPoker(joMessage);
                    break;
                case 18:
                    listenner.onLSMiniPoker(joMessage);
                    break;
                case 23:
                    listenner.onBXHMiniPoker(joMessage);
                    break;

                // Codes 46 and 1 are matched here on purpose with no action. Without these cases
                // they would fall to default and be forwarded to the second handler.
                case 46:
                    break;

                case 27: // update version
                    // Three strings, read in argument order.
                    listenner.onUpdateVersion(joMessage.reader().readUTF(), joMessage.reader().readUTF(), joMessage.reader().readUTF());
                    break;
                case 9:
                    // One long is read and passed as the only argument.
                    listenner.onMoneyFree(joMessage.reader().readLong());
                    break;


                case 24: // chat message
                    // Two strings and then a boolean, read in argument order.
                    listenner.onChatMessage(joMessage.reader().readUTF(), joMessage.reader().readUTF(), joMessage.reader().readBoolean());
                    break;

                case 51: {
                    // Codes 51, 53, 54 and 55 each go to a separate inbox callback with the whole
                    // packet.
                    listenner.onInboxMessage(joMessage);
                    break;
                }

                case 36: {
                    listenner.onGetGiftcode(joMessage);
                    break;
                }

                case 111: {
                    listenner.onGetPass(joMessage);
                    break;
                }

                case 107: {
                    listenner.onInfoSMS(joMessage);
                    break;
                }

                case 90: {
                    listenner.onXacThucSDT(joMessage);
                    break;
                }

                case 109: {
                    // The middle argument is always 0. Only a string and then a long come from the
                    // packet.
                    listenner.onUpdateMoneyMessage(joMessage.reader().readUTF(), 0, joMessage.reader().readLong());
                    break;
                }


                case 89:
                    // The bank list is parsed entirely by the listener.
                    listenner.onListBank(joMessage);
                    break;

                case 77:
                    listenner.onUpdateBauCua(joMessage);
                    break;

                case 72:
                    listenner.onCuocBauCua(joMessage);
                    break;

                case 86:
                    listenner.onDatLaiBauCua(joMessage);
                    break;

                case 88:
                    listenner.onHuyCuocBauCua(joMessage);
                    break;

                case 79:
                    // Code 79 goes to onConfirmouttable with the packet unread.
                    listenner.onConfirmouttable(joMessage);
                    break;

                case 75:
                    listenner.onNapDT(joMessage);
                    break;

                case 87:
                    listenner.onGapDoiBauCua(joMessage);
                    break;

                case 116: {
                    listenner.onXocDia(joMessage);
                    break;
                }

                case 39:
                    listenner.onHuyDoiThuong(joMessage);
                    break;
                case 118:
                    // Code 118 passes the packet whole, as code 116 does for onXocDia.
                    listenner.onXoSo(joMessage);
                    break;


                case 74:
                    listenner.onHistoryBauCua(joMessage);
                    break;

                case 85:
                    listenner.onMoBatBauCua(joMessage);
                    break;

                case 82: {
                    // Codes 81, 82 and 83 all reach Vongquay callbacks with the whole packet.
                    listenner.onKQVongquay(joMessage);
                    break;
                }

                case 53: {
                    listenner.onDelMessage(joMessage);
                    break;
                }

                case 54: {
                    listenner.onReadMessage(joMessage);
                    break;
                }

                case 55: {
                    listenner.onUnReadMessage(joMessage);
                    break;
                }

                case 83: {
                    listenner.onUpdateluotquayVongquay(joMessage);
                    break;
                }

                case 81: {
                    listenner.onVongquay(joMessage);
                    break;
                }

//tai xiu
                case -93:
                // Negative codes match only when typeMessage arrives as a negative int. Code -93
                // reads a single string.
                listenner.onUpdateVersionNew(joMessage.reader().readUTF());
                break;
                case -110: {
                    // Code -110 goes to a second XocDia callback, separate from code 116.
                    listenner.onXocDia_cac_mucuoc(joMessage);
                    break;
                }
                case -47: {
                    // The SysaRio codes from -47 down to -33, together with -96 and 80, all pass
                    // the packet whole.
                    listenner.onCuocSysaRio(joMessage);
                    break;
                }
                case -46: {
                    listenner.onGameoverSysario(joMessage);
                    break;
                }
                case -45: {
                    listenner.onjoinSysaRio(joMessage);
                    break;
                }
                case -44: {
                    listenner.oninfoSysaRio(joMessage);
                    break;
                }
                case -43: {
                    listenner.onTimestartSysario(joMessage);
                    break;
                }
                case -42: {
                    listenner.onAutostartSysario(joMessage);
                    break;
                }
                case -96: {
                    // Cases are matched by value, so where -96 sits among the other codes has no
                    // effect on dispatch.
                    listenner.onTimeAuToStart(joMessage);
                    break;
                }
                case -40: {
                    listenner.onupdatemoneySysaRio(joMessage);
                    break;
                }
                case -39: {
                    listenner.oninfoLSTheoPhienSysaRio(joMessage);
                    break;
                }
                case -37: {
                    listenner.onSoiCauSysaRio(joMessage);
                    break;
                }
                case -35: {
                    listenner.onLoginSysaRio(joMessage);
                    break;
                }

                case -33: {
                    listenner.onBroadcastSysario(joMessage);
                    break;
                }

                case 80: {
                    // Code 80 is positive but still reaches a SysaRio callback, because only the
                    // code value decides the branch.
                    listenner.onCancuaSysaRio(joMessage);
                    break;
                }

                case -95: {
                    // Codes -95 and -94 go to startFlip and onCardFlip, and codes -101 and -100 go
                    // to infoWinPlayer and InfoCardPlayerInTbl.
                    listenner.startFlip(joMessage);
                    break;
                }
                case -94: {
                    listenner.onCardFlip(joMessage);
                    break;
                }
                case -101: {
                    listenner.infoWinPlayer(joMessage);
                    break;
                }
                case -100: {
                    listenner.InfoCardPlayerInTbl(joMessage);
                    break;
                }

                case-92:{
                    // Chat for this mode uses code -92, separate from the general chat on code 24,
                    // which reads its fields here.
                    listenner.onChatTX(joMessage);
                    break;
                }
                case -97:{
                    // onGetMoney takes no arguments, so the body of a -97 packet is never read.
                    listenner.onGetMoney();
                    break;
                }

                case -80:{
                    // Codes -80 and -78 pass name and avatar changes whole.
                    listenner.onChangeName(joMessage);
                    break;
                }
                case -78:{
                    listenner.onUpdataAvata(joMessage);
                    break;
                }


                case -56:
                    // Codes -56, -83, -52 and -88 each pass the packet whole.
                    listenner.onBaosam(joMessage);
                    break;
                case -83:
                    listenner.onGetCaptcha(joMessage);
                    break;
                case -52:{
                    listenner.onStatus(joMessage);
                    break;
                }
                case -88: {
                    listenner.onInfoMe(joMessage);
                    break;
                }
                case -65: {
                    // 1: joined, 2: watching (onJoinView then asks for a seat), -1: failed with reason, 0: server message
                    byte joinStatus = joMessage.reader().readByte();
                    // Statuses 1 and 2 share the same five-field header stored in
                    // GameManager.gI(), so the listener sees the new table state in either case.
                    if (joinStatus == 1 || joinStatus == 2) {
                        GameManager.gI().numberPlayer = joMessage.reader().readByte();
                        GameManager.gI().idTable = joMessage.reader().readShort();
                        GameManager.gI().betMoney = joMessage.reader().readLong();
                        GameManager.gI().currentMinMoney = joMessage.reader().readLong();
                        GameManager.gI().currentMaxMoney = joMessage.reader().readLong();
                        if (joinStatus == 1)
                            listenner.onJoinTablePlaySuccess(joMessage);
                        else
                            listenner.onJoinView(joMessage);
                    } else if (joinStatus == -1) {
                        // Status -1 reads only a reason string. A status outside 1, 2, -1 and 0 is
                        // consumed and nothing else happens.
                        listenner.onJoinTablePlayFail(joMessage.reader().readUTF());
                    } else if (joinStatus == 0) {
                        // This int is read and thrown away so that the next read starts at the
                        // message string.
                        joMessage.reader().readInt();
                        // The message is reported with type 0 whatever the int held.
                        listenner.onMessageServer((byte) 0, joMessage.reader().readUTF());
                    }
                    break;
                }

                case 43: {
                    // Codes 43, -85, -86 and -87 reach the Bacay and 3Cay callbacks with the whole
                    // packet.
                    listenner.onVaoGaBacay(joMessage);
                    break;
                }
                case -85: {
                    listenner.onCuoc3Cay(joMessage);
                    break;
                }
                case -86: {
                    listenner.onFlip3Cay(joMessage);
                    break;
                }
                case -87: {
                    listenner.onBeginRiseBacay(joMessage);
                    break;
                }
                //mau binh
                case -54: {
                    // Code -54 passes the card arrangement whole, unlike -89 and -91, which read
                    // their fields here.
                    listenner.onCardXepMB(joMessage);
                    break;
                }
                case -89: {
                    // String first, then byte.
                    listenner.onWinLorsaVo(joMessage.reader().readUTF(),joMessage.reader().readByte());
                    break;
                }
                case -91: {
                    // One string is read for onFinalLorsaVo. Code -90 below passes the packet for
                    // the ranking.
                    listenner.onFinalLorsaVo(joMessage.reader().readUTF());
                    break;
                }
                case -90: {
                    listenner.onRankLorsaVo(joMessage);
                    break;
                }
                case -73: {
                    // Codes -73, -74 and -76 pass transfer and free-money data whole.
                    listenner.onHistoryTranfer(joMessage);
                    break;
                }
                case -74: {
                    listenner.onReceiveFreeMoney(joMessage);
                    break;
                }
                case -75: {
                    listenner.onLichSuGiaoDich(joMessage);
                    break;
                }
                case -76: {
                    listenner.onConfirmTranfer(joMessage);
                    break;
                }
                case -77: {
                    byte stReg = joMessage.reader().readByte();
                    // Only 0 is a failure with a reason string. Any other value counts as success
                    // and nothing more is read.
                    if (stReg == 0) {
                        listenner.onRegFail(joMessage.reader().readUTF());
                    } else {
                        listenner.onRegSuccess();
                    }
                    break;
                }
                case -71:{
                    // Codes -71 and -70 pass the top list and the card rates whole.
                    listenner.onTop(joMessage);
                    break;
                }
                case -70:{
                    listenner.onRateScratchCard(joMessage);
                    break;
                }

                case 1: {
                    break;
                }

                case -104: {
                    // The support phone data is parsed by the listener.
                    listenner.onGetPhoneCSKH(joMessage);
                    break;
                }

                case 0:
                    // For example, status 1 passes the packet, now past the status, to
                    // onLoginSuccess, while status 3 calls onLoginFail(3, reason).
                    byte stLogin = joMessage.reader().readByte();
                    // Any status other than 1 is a failure. The raw status is passed on together
                    // with the reason string that follows it.
                    if (stLogin == 1) { // login success
                        listenner.onLoginSuccess(joMessage);
                    } else {
                        listenner.onLoginFail(stLogin, joMessage.reader().readUTF());
                    }
                    break;
                case -67:
                    // Codes -67 and -58 pass the packet whole to onChipToXu and InfoGift2.
                    listenner.onChipToXu(joMessage);
                    break;
                case -58:
                    listenner.InfoGift2(joMessage);
                    break;

                case -61:{
                    // Code -61 passes popup data whole.
                    listenner.onPopupNotify(joMessage);
                    break;
                }
                case -59: {
                    // The product list arrives with code -59 and is parsed entirely by the
                    // listener.
                    listenner.onListProduct(joMessage);
                    break;
                }

                case -118: {
                    // Two strings, read in argument order.
                    listenner.onIntroduceFriend(joMessage.reader().readUTF(), joMessage.reader().readUTF());
                    break;
                }
                case -103 : {
                    // Codes -103 and 114 pass the packet whole.
                    listenner.onGetAlertLink(joMessage);
                    break;
                }

                case 114: {
                    listenner.onListInvite(joMessage);
                    break;
                }

                case -62: {
                    // Codes -62 and -68 both hand bet-money data to the listener unread.
                    listenner.onListBetMoney(joMessage);
                    break;
                }
                case -68:{

                    listenner.onChangeBetMoney(joMessage);
                    break;
                }

                case -69:
                    // Code -69 passes the event list whole.
                    listenner.onListEvent(joMessage);
                    break;

                default:
                    // Nothing has been read from this packet yet, so the second handler gets it
                    // whole.
                    if (secondHandler != null) {
                        // The packet is passed to processMessage alone, without the type code that
                        // was used here.
                        secondHandler.processMessage(joMessage);
                    }
                    break;
            }
        } catch (IOException ex) {
            // A failed read stops handling of this packet. Fields already written before it stay
            // written, for example the TableData values from the join cases, and the listener call
            // for that branch does not happen.
            ex.printStackTrace();
        }
    }

    /**
     * Replaces the listener for every user of this class, because the field is static.
     */
    public static void setListenner(Koloira listener) {
        // Packets handled after this assignment go to the new listener. Nothing is held back for a
        // listener that is set late.
        listenner = listener;
    }

    /**
     * Passing null stops forwarding, and codes without a case are dropped from then on.
     */
    public static void setSecondHandler(MessageHandler second) {
        secondHandler = second;
    }
}
