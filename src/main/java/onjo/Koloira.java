/*
 * Declares one handler per server event, so a single implementing object receives every kind of
 * message. Some handlers take the raw Packet and parse it themselves. Others take fields already
 * split out as strings, numbers or card arrays, and for those events the implementer never sees a
 * Packet. A few names are overloaded, so which handler runs depends on the static types of the
 * arguments.
 */
package onjo;

/**
 * Callbacks the network layer raises for each server event. There are no default methods, so every
 * implementer must supply all of them, even for games it never shows. Handlers that take a Packet
 * read it through reader(); reading advances that stream, so a message passed on after being read
 * resumes where the first reader stopped.
 */
public interface Koloira {
	
	/**
	 * Success hands over the whole Packet, while failure below arrives as an int code plus text,
	 * so no parsing is needed to branch on it.
	 */
	void onLoginSuccess(Packet msg);
	void onLoginFail(int code, String errorMessage);
	/**
	 * Neither this nor onDisConnect takes an argument, so the call alone does not say why the link
	 * ended.
	 */
	void onConnectionFail();
	void onDisConnect();
	/**
	 * id travels beside the Packet rather than inside it, so it is known before anything is read
	 * from the stream.
	 */
	void onUpdateRoom(int id, Packet msg);
	void onJoinTableSuccess(Packet msg);
	void onJoinTableFail(String errorMessage);
	void onJoinTablePlayFail(String msg);
	void onJoinTablePlaySuccess(Packet msg);
	/**
	 * cash is an int while money and totalMoney are long, so cash cannot exceed 2,147,483,647;
	 * status fits in a single byte.
	 */
	void onUserJoinTable(int id,String owner, String key, String displayName, int cash, byte status,long money,long totalMoney	);
	/**
	 * id, owner and key repeat the first three fields of onUserJoinTable, which lets an
	 * implementer match an exit to the earlier join.
	 */
	void onUserExitTable(int id,String owner, String key);
	void onRegSuccess();
	void onRegFail(String errorMessage);
	void onSysKick();
	void onChatTX(Packet msg);
	void onConfirmTranfer(Packet msg);
	void onNapDT(Packet msg);
	void onHistoryTranfer(Packet msg);
	void onHuyDoiThuong(Packet msg);
	void onKickOK();
	void onKickFail();
	void onStartSuccess(Packet msg);
	void onStartFail(String errorMessage);
	void onLoginSysaRio(Packet msg);
	void oninfoSysaRio(Packet msg);
	void onTimestartSysario(Packet msg);
	void onBroadcastSysario(Packet msg);
	void oninfoLSTheoPhienSysaRio(Packet msg);
	void onUpdateRank(Packet msg);
	void onTimeAuToStart(Packet msg);
	void onConfirmouttable(Packet msg);
	/**
	 * Both int arrays arrive decoded, and they are the only card data in this call.
	 */
	void onAttachCard(String nameUser, String nameMess, int[] arrNguyhiem, int[] arrNgulinh);
	void onSetMoneyTable(long count);
	
	
	void onGameID(Packet ms);
	void onBaosam(Packet ms);
	void onCuocSysaRio(Packet msg);
	void onjoinSysaRio(Packet msg);
	void onupdatemoneySysaRio(Packet msg);
	void onAutostartSysario(Packet msg);
	void onCancuaSysaRio(Packet msg);
	void onSoiCauSysaRio(Packet msg);
	void onGameoverSysario(Packet msg);
	void onFinishTurnTLMN(Packet msg);
	/**
	 * thelo comes outside the Packet, as id does for onUpdateRoom.
	 */
	void onListTable(int thelo, Packet msg);
	void onListBetMoney(Packet msg);

	void onResortLorsaVo(Packet msg);
	void onCuoc3Cay(Packet msg);
	void onVaoGaBacay(Packet msg);
	void onFlip3Cay(Packet msg);
	/**
	 * postion is a byte, so positions range from -128 to 127.
	 */
	void onWinLorsaVo(String nation, byte postion);

	void onBalanceCard(String nation, String status, int posion);
	void onBeginRiseBacay(Packet msg);
	
	void onEatCardSuccess(String nation, String status, int money);

	void onEatCardFail();
	
	void onCardFlip(Packet msg);
	void onAddCardTbl(Packet msg);
	
	void onJoinGame(Packet msg);
	void onReady(Packet msg);
	void onCardXepMB(Packet msg);
	void onBeginCuocBauCua(Packet msg);
	void onSetTurn(Packet msg);
	
	void onCuocBauCua(Packet msg);

	void onGapDoiBauCua(Packet msg);

	void onDatLaiBauCua(Packet msg);
	void onHuyCuocBauCua(Packet msg);
	void onHistoryBauCua(Packet msg);
	
	void startFlip(Packet msg);

	void onGetCardNocSuccess(String nation, int pos);
	void onSetNewMaster(String nation);

	void onFinalLorsaVo(String nation);
	void onRankLorsaVo(Packet msg);

	void onGetCardNocFail();
	/**
	 * Unlike onFireCardFail, success carries the player, a status string and the played cards as
	 * an int array.
	 */
	void onFireCard(String nation, String status, int[] arrbai);
	void onFireCardFail();
	
	void onDetailUser(Packet msg);
	void onXocDia_timeDungCuoc(Packet packet);
	void onXocDia_cac_mucuoc(Packet packet);
	void onXocDia_updateCUA(Packet packet);
	void onXocDia(Packet msg);
	void onXocDia_lichsu(Packet msg);
	void onXocDia_huycuoc(Packet packet);
	void onXocDia_datlai(Packet packet);
	void onXocDia_datgapdoi(Packet packet);
	void onXocDia_huycua_lamcai(Packet msg);	
	
	/**
	 * isMine separates the local player's lines from others' without the handler comparing nation
	 * to a stored name.
	 */
	void onChatMessage(String nation, String mess,boolean isMine);
	void onMoneyFree(long money);
	void onChangeRuleTbl(byte rule);
	void onChangeBetMoney(Packet ms);
	void onChangeName(Packet msg);
	void onListInvite(Packet msg);
	void InfoCardPlayerInTbl(Packet msg);
	void onInfoBilling(Packet message);
	void onRateScratchCard(Packet msg);
	void onUpdataAvata(Packet mgs);
	void onListProduct(Packet msg);
	void onBuyItem(Packet msg);
	/**
	 * money is a long here, while onUpdateProfile below passes cash as an int.
	 */
	void onUpdateMoneyMessage(String master, int id,long money);
	void onUpdateProfile(int cash, String nationMes);
	
	
	void InfoGift2(Packet msg);
	void onLichSuGiaoDich(Packet mgs);
	void onLSGiaoDich(Packet mgs);
	void onDoiSDT(Packet mgs);
	void onTop(Packet mgs);
	void onPopupNotify(Packet msg);
	void onAllCardPlayerFinish(Packet msg);
	void onVongquay(Packet msg);
	
	/**
	 * playValue is a byte and win a short, so they hold at most 127 and 32,767; the three long
	 * values have no such limit.
	 */
	void onInvite(String player, String owner,byte playValue, short win, long speed,long moneyNum, long statusmoneymess);
	void onFinishGame(Packet msg);
	void onPutMiniPoker(Packet msg);
	/**
	 * Overloaded by onUpdateVersion(Packet) further down; the two never clash because they take
	 * different numbers of arguments.
	 */
	void onUpdateVersion(String url, String key, String version);
	void onGetGiftcode(Packet msg);
	void onListBank(Packet msg);
	void onProfile(Packet msg);
	void onLoginfirst(Packet msg);
	void onGetMoney();
	
	
	void onXacThucSDT(Packet msg);
	void onCuocMiniPoker(Packet msg);
	void onMoBatBauCua(Packet ms);
	/**
	 * Three amounts and loai come decoded, and the Packet is passed as well.
	 */
	void onNickCuoc(long sotiencuoc_cuaminh, long sotiencuocte, long tongsotiencuocte, String loai, Packet msg);
	
	void onNickCuocFail();

	void onUpdateBauCua(Packet msg);

	void onInfoPockerTbale(Packet msg);

	void onPhomha(Packet msg);

	void onDropPhomSuccess(String owner,int[] cards);

	void onDropPhomFail();
	
	void onBeginBauCua(Packet mgs);
	void onUpdateMiniPoker(Packet mgs);
	void onKQVongquay(Packet mgs);
	void onUpdateluotquayVongquay(Packet mgs);
	void onReceiveFreeMoney(Packet mgs);
	void onPutSlot(Packet mgs);
	void onXoSo(Packet mgs);
	
	/**
	 * Overloaded by onNickSkip(String, Packet) below; a call passing a null literal as the second
	 * argument does not compile until it is cast to one of the two types.
	 */
	void onNickSkip(String owner, String loai);
	
	void onPutSlotThanTai(Packet mgs);
	
	void onCuocSlot(Packet msg);
	void onCuocSlotThanTai(Packet msg);
	

	void onNotInvite(String owner);

	void onDelMessage(Packet msg);
	void onIntroduceFriend(String input, String type);
	/**
	 * Second overload of onNickSkip; a String and a Packet select this one, while two Strings
	 * select the earlier one.
	 */
	void onNickSkip(String nation, Packet msg);
	void onNickTheo(long money, String loai_1, Packet msg);
	void onStatus(Packet msg);
	void onInfoMom(String error);
	
	/**
	 * type arrives as a byte next to the text; the interface gives no meaning to its values.
	 */
	void onMessageServer(byte type, String msg);
	
	void onInfoU(String nation);
	void onJoinSlot(Packet msg);
	void onJoinSlotThanTai(Packet msg);

	void onJoinRoomFail(String errorMessage);
	
	void onChipToXu(Packet mgs);
	void onInboxMessage(Packet mgs);

	void onUnReadMessage(Packet mgs);

	void onReadMessage(Packet mgs);

	void onListEvent(Packet mgs);

	void onGetAlertLink(Packet mgs);
	void onUpdateSlot(Packet mgs);
	
	/**
	 * Its name differs from both onUpdateVersion overloads, so a lone String argument can never
	 * resolve to either.
	 */
	void onUpdateVersionNew(String mgs);
	
	void onJoinView(Packet msg);
	void onStartForView(Packet msg);
	
	void onInfoMe(Packet msg);
	
	void onUpdateVersion(Packet msg);
	
	void onInfoSMS(Packet mgs);
	
	void onGetPass(Packet msg);
	void onGetCaptcha(Packet msg);
	void onGetPhoneCSKH(Packet msg);
	void onRankUser(String userName, int rank);
	void onLSMiniPoker(Packet msg);

	void onBXHMiniPoker(Packet msg);
	void onLichSuSlot(Packet msg);
	void onBXHSlot(Packet msg);
	void onLichSuSlotThanTai(Packet msg);
	void onBXHSlotThanTai(Packet msg);
	
	/**
	 * These four lack the on prefix but take a Packet exactly like the other handlers.
	 */
	void beginCuocbien(Packet mgs);
	void requestCuocbien(Packet mgs);
	void confirmCuocbien(Packet mgs);
	void infoWinPlayer(Packet msg);
	
	void onUpdateMoneyTbl(Packet msg);
	
}
