package onjo;

/**
 * Callbacks the network layer raises for each server event. There are no default methods, so every
 * implementer must supply all of them, even for games it never shows. Handlers that take a Liudu
 * read it through reader(); reading advances that stream, so a message passed on after being read
 * resumes where the first reader stopped.
 */
public interface Koloira {
	
	void onLoginSuccess(Liudu msg);
	void onLoginFail(int code, String errorMessage);
	void onConnectionFail();
	void onDisConnect();
	void onUpdateRoom(int id, Liudu msg);
	void onJoinTableSuccess(Liudu msg);
	void onJoinTableFail(String errorMessage);
	void onJoinTablePlayFail(String msg);
	void onJoinTablePlaySuccess(Liudu msg);
	/**
	 * status arrives as a byte, so only values from -128 to 127 fit; cash is an int while money
	 * and totalMoney are long.
	 */
	void onUserJoinTable(int id,String owner, String key, String displayName, int cash, byte status,long money,long totalMoney	);
	void onUserExitTable(int id,String owner, String key);
	void onRegSuccess();
	void onRegFail(String errorMessage);
	void onSysKick();
	void onChatTX(Liudu msg);
	void onConfirmTranfer(Liudu msg);
	void onNapDT(Liudu msg);
	void onHistoryTranfer(Liudu msg);
	void onHuyDoiThuong(Liudu msg);
	void onKickOK();
	void onKickFail();
	void onStartSuccess(Liudu msg);
	void onStartFail(String errorMessage);
	void onLoginSysaRio(Liudu msg);
	void oninfoSysaRio(Liudu msg);
	void onTimestartSysario(Liudu msg);
	void onBroadcastSysario(Liudu msg);
	void oninfoLSTheoPhienSysaRio(Liudu msg);
	void onUpdateRank(Liudu msg);
	void onTimeAuToStart(Liudu msg);
	void onConfirmouttable(Liudu msg);
	void onAttachCard(String nameUser, String nameMess, int[] arrNguyhiem, int[] arrNgulinh);
	void onSetMoneyTable(long count);
	
	
	void onGameID(Liudu ms);
	void onBaosam(Liudu ms);
	void onCuocSysaRio(Liudu msg);
	void onjoinSysaRio(Liudu msg);
	void onupdatemoneySysaRio(Liudu msg);
	void onAutostartSysario(Liudu msg);
	void onCancuaSysaRio(Liudu msg);
	void onSoiCauSysaRio(Liudu msg);
	void onGameoverSysario(Liudu msg);
	void onFinishTurnTLMN(Liudu msg);
	void onListTable(int thelo, Liudu msg);
	void onListBetMoney(Liudu msg);

	void onResortLorsaVo(Liudu msg);
	void onCuoc3Cay(Liudu msg);
	void onVaoGaBacay(Liudu msg);
	void onFlip3Cay(Liudu msg);
	void onWinLorsaVo(String nation, byte postion);

	void onBalanceCard(String nation, String status, int posion);
	void onBeginRiseBacay(Liudu msg);
	
	void onEatCardSuccess(String nation, String status, int money);

	void onEatCardFail();
	
	void onCardFlip(Liudu msg);
	void onAddCardTbl(Liudu msg);
	
	void onJoinGame(Liudu msg);
	void onReady(Liudu msg);
	void onCardXepMB(Liudu msg);
	void onBeginCuocBauCua(Liudu msg);
	void onSetTurn(Liudu msg);
	
	void onCuocBauCua(Liudu msg);

	void onGapDoiBauCua(Liudu msg);

	void onDatLaiBauCua(Liudu msg);
	void onHuyCuocBauCua(Liudu msg);
	void onHistoryBauCua(Liudu msg);
	
	void startFlip(Liudu msg);

	void onGetCardNocSuccess(String nation, int pos);
	void onSetNewMaster(String nation);

	void onFinalLorsaVo(String nation);
	void onRankLorsaVo(Liudu msg);

	void onGetCardNocFail();
	void onFireCard(String nation, String status, int[] arrbai);
	void onFireCardFail();
	
	void onDetailUser(Liudu msg);
	void onXocDia_timeDungCuoc(Liudu packet);
	void onXocDia_cac_mucuoc(Liudu packet);
	void onXocDia_updateCUA(Liudu packet);
	void onXocDia(Liudu msg);
	void onXocDia_lichsu(Liudu msg);
	void onXocDia_huycuoc(Liudu packet);
	void onXocDia_datlai(Liudu packet);
	void onXocDia_datgapdoi(Liudu packet);
	void onXocDia_huycua_lamcai(Liudu msg);	
	
	void onChatMessage(String nation, String mess,boolean isMine);
	void onMoneyFree(long money);
	void onChangeRuleTbl(byte rule);
	void onChangeBetMoney(Liudu ms);
	void onChangeName(Liudu msg);
	void onListInvite(Liudu msg);
	/**
	 * Unlike most callbacks, this one and InfoGift2 carry no on prefix; implementers must match
	 * the exact capitalised names.
	 */
	void InfoCardPlayerInTbl(Liudu msg);
	void onInfoBilling(Liudu message);
	void onRateScratchCard(Liudu msg);
	void onUpdataAvata(Liudu mgs);
	void onListProduct(Liudu msg);
	void onBuyItem(Liudu msg);
	void onUpdateMoneyMessage(String master, int id,long money);
	void onUpdateProfile(int cash, String nationMes);
	
	
	void InfoGift2(Liudu msg);
	void onLichSuGiaoDich(Liudu mgs);
	void onLSGiaoDich(Liudu mgs);
	void onDoiSDT(Liudu mgs);
	void onTop(Liudu mgs);
	void onPopupNotify(Liudu msg);
	void onAllCardPlayerFinish(Liudu msg);
	void onVongquay(Liudu msg);
	
	void onInvite(String player, String owner,byte playValue, short win, long speed,long moneyNum, long statusmoneymess);
	void onFinishGame(Liudu msg);
	void onPutMiniPoker(Liudu msg);
	void onUpdateVersion(String url, String key, String version);
	void onGetGiftcode(Liudu msg);
	void onListBank(Liudu msg);
	void onProfile(Liudu msg);
	void onLoginfirst(Liudu msg);
	void onGetMoney();
	
	
	void onXacThucSDT(Liudu msg);
	void onCuocMiniPoker(Liudu msg);
	void onMoBatBauCua(Liudu ms);
	void onNickCuoc(long sotiencuoc_cuaminh, long sotiencuocte, long tongsotiencuocte, String loai, Liudu msg);
	
	void onNickCuocFail();

	void onUpdateBauCua(Liudu msg);

	void onInfoPockerTbale(Liudu msg);

	void onPhomha(Liudu msg);

	void onDropPhomSuccess(String owner,int[] cards);

	void onDropPhomFail();
	
	void onBeginBauCua(Liudu mgs);
	void onUpdateMiniPoker(Liudu mgs);
	void onKQVongquay(Liudu mgs);
	void onUpdateluotquayVongquay(Liudu mgs);
	void onReceiveFreeMoney(Liudu mgs);
	void onPutSlot(Liudu mgs);
	void onXoSo(Liudu mgs);
	
	/**
	 * Overloaded by onNickSkip(String, Liudu) below; a call passing a null literal as the second
	 * argument does not compile until it is cast to one of the two types.
	 */
	void onNickSkip(String owner, String loai);
	
	void onPutSlotThanTai(Liudu mgs);
	
	void onCuocSlot(Liudu msg);
	void onCuocSlotThanTai(Liudu msg);
	

	void onNotInvite(String owner);

	void onDelMessage(Liudu msg);
	void onIntroduceFriend(String input, String type);
	/**
	 * Which onNickSkip runs is chosen at compile time from the argument's declared type, not from
	 * the object at run time.
	 */
	void onNickSkip(String nation, Liudu msg);
	void onNickTheo(long money, String loai_1, Liudu msg);
	void onStatus(Liudu msg);
	void onInfoMom(String error);
	
	void onMessageServer(byte type, String msg);
	
	void onInfoU(String nation);
	void onJoinSlot(Liudu msg);
	void onJoinSlotThanTai(Liudu msg);

	void onJoinRoomFail(String errorMessage);
	
	void onChipToXu(Liudu mgs);
	void onInboxMessage(Liudu mgs);

	void onUnReadMessage(Liudu mgs);

	void onReadMessage(Liudu mgs);

	void onListEvent(Liudu mgs);

	void onGetAlertLink(Liudu mgs);
	void onUpdateSlot(Liudu mgs);
	
	void onUpdateVersionNew(String mgs);
	
	void onJoinView(Liudu msg);
	void onStartForView(Liudu msg);
	
	void onInfoMe(Liudu msg);
	
	/**
	 * Overloads the three-string onUpdateVersion; the arity differs so calls never clash, but
	 * implementers must provide both.
	 */
	void onUpdateVersion(Liudu msg);
	
	void onInfoSMS(Liudu mgs);
	
	void onGetPass(Liudu msg);
	void onGetCaptcha(Liudu msg);
	void onGetPhoneCSKH(Liudu msg);
	void onRankUser(String userName, int rank);
	void onLSMiniPoker(Liudu msg);

	void onBXHMiniPoker(Liudu msg);
	void onLichSuSlot(Liudu msg);
	void onBXHSlot(Liudu msg);
	void onLichSuSlotThanTai(Liudu msg);
	void onBXHSlotThanTai(Liudu msg);
	
	void beginCuocbien(Liudu mgs);
	void requestCuocbien(Liudu mgs);
	void confirmCuocbien(Liudu mgs);
	void infoWinPlayer(Liudu msg);
	
	void onUpdateMoneyTbl(Liudu msg);
	
}
