/*
 * Keeps one shared object per process, reached through gI(). It carries the logged-in user, table
 * and bet limits, settings flags, loaded sounds, and lists for gifts, mail, events, rates and
 * news. The sound helpers all check the isAmThanh setting and guard against null before playing,
 * while the pause and stop helpers skip the setting check. The static formatters turn long amounts
 * into short display strings with K, M or B suffixes, always truncating rather than rounding. Most
 * fields are public and mutable, and this class applies no locking or checks to them.
 */
package onjo;

import brasazo.CardInfo;
import brasazo.MailItem;
import brasazo.CardExchangeRate;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.Array;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Vector;

import xoso.COifoamfe;
import xoso.xosothuong.WinnerInfo;
import xoso.xosothuong.PaymentState;

import evrirel.SkCardInfo;
import evrirel.UserInfo;
import evrirel.NewsItem;
import evrirel.NoteRule;
import game.MoneyInfo;

/**
 * Holds shared session, settings, sound and list state for the whole client, reached through gI().
 */
public class GameManager {
	public MainGame game;
	public UserInfo mainInfo;

	/**
	 * Set only by gI(). Nothing in this class clears it.
	 */
	private static GameManager instance;

	/**
	 * Being static, it exists before gI() is first called and is shared by every caller.
	 */
	public static PaymentState status = new PaymentState();
	public String username, pass;

	/**
	 * Static flags like this one belong to the class, not to the instance that gI() returns.
	 */
	public static boolean isLoginSucces = false;
	public Sound anbairac;

	public Sound binhlung;
	public boolean tuDongRutTien = false;
	public long soTienRut;
	public short idTable;

	public Array<String> listSMS;
	
	public Sound click;
	public long currentMaxMoney;
	public long currentMinMoney;

	public Sound finish;
	public Sound guibai;

	public Sound haphom;

	public boolean isAmThanh;
	public boolean isHaPhom;
	public static boolean isLoginFB;
	public Sound lorsavo;

	public Sound media_chiabai;
	public Sound media_clickbutton;

	public Music media_countdown;

	public Sound media_keyboardDelete;
	public Sound media_keyboardNormal;
	public Sound media_keyboardSpase, money, mom;
	public Sound media_message;
	public Sound media_thang;
	public Sound media_thua;
	public Music media_timecount;
	public Sound media_to;
	public Sound media_u;
	public Sound to;
	public Sound u;
	public long moneyto;
	public long moneyMinTo;
	public long betMoney;
	public Vector<WinnerInfo> infoWinTo;

	public int soTinNhan = 0;
	public int soLuotquayvongquay;
	public ArrayList<MoneyInfo> moneyVongQuays = new ArrayList<MoneyInfo>();
	public ArrayList<CardInfo> giftTheCao = new ArrayList<CardInfo>();
	public ArrayList<CardInfo> giftPhanQua = new ArrayList<CardInfo>();
	public ArrayList<CardInfo> giftTheViettel = new ArrayList<CardInfo>();
	public ArrayList<CardInfo> giftTheMobi = new ArrayList<CardInfo>();
	public ArrayList<CardInfo> giftTheVina = new ArrayList<CardInfo>();
	public ArrayList<MailItem> allMess = new ArrayList<MailItem>();
	public ArrayList<SkCardInfo> allEvent = new ArrayList<SkCardInfo>();
	/**
	 * timerTurnTable starts at 15, numberPlayer at 4 and type_sort at 2, and every sort_giam_dan
	 * flag starts true.
	 */
	public int timerTurnTable = 15;
	public int numberPlayer = 4;
	public boolean isAutoReady = true;
	public boolean sort_giam_dan_bancuoc = true;
	public boolean sort_giam_dan_muccuoc = true;
	public boolean sort_giam_dan_nguoichoi = true;
	public int type_sort = 2;
	public boolean isInAppPurchase = false;
	public ArrayList<COifoamfe> list = new ArrayList<COifoamfe>();
	public boolean isUpdate_Avatar = false;
	public ArrayList<CardExchangeRate> list_tygia = new ArrayList<CardExchangeRate>();
	public Vector<NewsItem> notifies = new Vector<NewsItem>();
	public LinkedHashMap<String, NoteRule> smsInfors = new LinkedHashMap<String, NoteRule>();

	public String SMS_CHANGE_PASS_SYNTAX;
	public String SMS_CHANGE_PASS_NUMBER;

	/**
	 * Sound is on by default, invitations are accepted by default, and full tables are shown until
	 * a setting changes them.
	 */
	public GameManager() {
		// mainInfo is created empty here, so code that reads it before login gets an object and
		// not null.
		mainInfo = new UserInfo();
		listSMS = new Array<String>();
		isAmThanh = true;
		isNhanLoiMoiChoi = true;
		isHideTabeFull = false;
	}

	/**
	 * Created lazily on first call and reused afterwards; the shared object is never replaced.
	 */
	public static GameManager gI() {
		if (instance == null) {
			instance = new GameManager();
		}
		return instance;

	}

	/**
	 * These are declared after the constructor but assigned in it. Field order does not matter for
	 * assignments made inside a constructor body.
	 */
	public boolean isHideTabeFull;
	public boolean isNhanLoiMoiChoi;

	/**
	 * Every play helper below follows one rule: it plays only while isAmThanh is on, and it skips
	 * sounds that were never loaded (null).
	 */
	public void startKeyboardNormal() {
		if (isAmThanh) {
			if (media_keyboardNormal != null) {
				media_keyboardNormal.play();
			}
		}
	}

	public void startKeyboardDelete() {
		if (isAmThanh) {
			if (media_keyboardDelete != null) {
				media_keyboardDelete.play();
			}
		}
	}

	public void startKeyboardSpase() {
		if (isAmThanh) {
			if (media_keyboardSpase != null) {
				media_keyboardSpase.play();
			}
		}
	}

	public void startchiabaiAudio() {
		if (isAmThanh) {
			if (media_chiabai != null) {
				media_chiabai.play();
			}
		}
	}

	/**
	 * The isPlaying check keeps repeated calls from restarting the track each frame. Looping is
	 * then set so it runs until paused or stopped.
	 */
	public void startCountDownAudio() {
		if (isAmThanh) {
			if (media_countdown != null) {
				if (!media_countdown.isPlaying()) {
					media_countdown.play();
					// Looping is set after play starts. If the track is already playing, neither
					// call is made.
					media_countdown.setLooping(true);
				}
			}
		}

	}

	/**
	 * Pause and stop ignore isAmThanh, so the countdown can still be silenced after sound is
	 * turned off.
	 */
	public void pauseCountDownAudio() {
		if (media_countdown != null) {
			media_countdown.pause();
		}
	}

	public void stopCountDownAudio() {
		if (media_countdown != null) {
			media_countdown.stop();
		}
	}

	public void money() {
		if (isAmThanh) {
			if (money != null) {
				money.play();
			}
		}
	}

	public void startLostAudio() {
		if (isAmThanh) {
			if (media_thua != null) {
				media_thua.play();
			}
		}
	}

	public void startMessageAudio() {
		if (isAmThanh) {
			if (media_message != null) {
				media_message.play();
			}
		}
	}

	/**
	 * Unlike the countdown, this track is not set to loop and plays once per start.
	 */
	public void startTineCountAudio() {
		if (isAmThanh) {
			if (media_timecount != null) {
				if (!media_timecount.isPlaying()) {
					media_timecount.play();
				}
			}
		}
	}

	public void startToAudio() {
		if (isAmThanh) {
			if (media_to != null) {
				media_to.play();
			}
		}
	}

	public void startWinAudio() {
		if (isAmThanh) {
			if (media_thang != null) {
				media_thang.play();
			}
		}
	}

	public void click() {
		if (isAmThanh) {
			if (click != null) {
				click.play();
			}
		}
	}

	public void startClickButtonAudio() {
		if (isAmThanh) {
			if (media_clickbutton != null) {
				media_clickbutton.play();
			}
		}
	}

	/**
	 * The field and the method share the name xocdia. Java allows this because fields and methods
	 * live in separate namespaces.
	 */
	public Sound xocdia;

	public void xocdia() {
		if (isAmThanh) {
			if (xocdia != null) {
				xocdia.play();
			}
		}
	}

	/**
	 * Sound.pause pauses every playing instance of this sound, and it runs even when isAmThanh is
	 * off.
	 */
	public void pausexocdia() {
		if (xocdia != null) {
			xocdia.pause();

		}
	}

	/**
	 * FLOOR truncates instead of rounding, so a value never looks larger than it is. For example,
	 * 1.99 shows as "1.9".
	 */
	public static DecimalFormat formatmoney = new DecimalFormat("###,###.#");
	/**
	 * The K, M and B patterns carry the letter in the pattern itself, so format appends it after
	 * the digits. formatMoney uses the plain, K and M ones.
	 */
	public static DecimalFormat formatmoneyK = new DecimalFormat("###,###.#K");
	public static DecimalFormat formatmoneyM = new DecimalFormat("###,###.#M");
	public static DecimalFormat formatmoneyB = new DecimalFormat("###,###.#B");

	static {
		// The static block runs once when the class loads, before any format call, so every
		// formatter truncates from the start.
		formatmoney.setRoundingMode(RoundingMode.FLOOR);
		formatmoneyK.setRoundingMode(RoundingMode.FLOOR);
		formatmoneyM.setRoundingMode(RoundingMode.FLOOR);
		formatmoneyB.setRoundingMode(RoundingMode.FLOOR);
	}

	/**
	 * This is returned for negative amounts. It is read here but never reassigned in this class.
	 */
	protected static String strMoney = "";

	/**
	 * Below 1,000,000 the full amount is grouped, e.g. 999999 -> "999,999". From 1,000,000 up to
	 * 100,000,000 it is shown in K using long division, e.g. 12345678 -> 12345 -> "12,345K". From
	 * 100,000,000 up it is shown in M, e.g. 123456789 -> "123M". Negative amounts return strMoney.
	 */
	public static String formatMoney(long money) {
		// The upper bounds are exclusive. 999999 stays grouped, while 1000000 becomes 1000 and
		// prints "1,000K". 99999999 gives "99,999K", and 100000000 gives "100M".
		if (money < 1000000 && money >= 0) {
			return formatmoney.format(money);
		} else if (money >= 1000000 && money < 100000000) {
			return formatmoneyK.format(money / 1000);
		} else if (money >= 100000000) {
			// Long division drops the remainder before formatting, so 1999999999 becomes 1999 and
			// prints "1,999M".
			return formatmoneyM.format(money / 1000000);
		}
		return strMoney;
	}

	/**
	 * Divides as double, so one floored decimal can show, e.g. 1550 -> "1.5K", 2500000 -> "2.5M",
	 * 3000000000 -> "3B". Amounts of zero or less give "0", and amounts under 1000 print as plain
	 * digits with no grouping.
	 */
	public static String formatMoneyXD(long amount) {
		if (amount <= 0)
			return "0";
		if (amount < 1000)
			return amount + "";
		// The floor shows at the top of a band: 999999 becomes 999.999 and prints as "999.9K",
		// never "1M".
		if (amount >= 1000 && amount < 1000000)
			return formatmoney.format((double) amount / 1000) + "K";
		if (amount >= 1000000 && amount < 1000000000)
			return formatmoney.format((double) amount / 1000000) + "M";
		// Billions keep their grouping, so 1234567890000 prints as "1,234.5B".
		if (amount >= 1000000000)
			return formatmoney.format((double) amount / 1000000000) + "B";
		// Every long value reaches one of the returns above, so no input gets here.
		return "";
	}

	/**
	 * Unlike the formatters above, these patterns carry no suffix.
	 */
	public static DecimalFormat formatmoneyNochar = new DecimalFormat("###,###.#");
	public static DecimalFormat formatmoneyNocharK = new DecimalFormat("###,###,###");
	public static DecimalFormat formatmoneyNocharM = new DecimalFormat("###,###,###,###.#");
	public static DecimalFormat formatmoneyNocharB = new DecimalFormat("###,###,###,###,###.#");
	static {
		formatmoneyNochar.setRoundingMode(RoundingMode.FLOOR);
		formatmoneyNocharK.setRoundingMode(RoundingMode.FLOOR);
		formatmoneyNocharM.setRoundingMode(RoundingMode.FLOOR);
		formatmoneyNocharB.setRoundingMode(RoundingMode.FLOOR);
	}

	/**
	 * Always shows the full amount with grouping and no suffix, e.g. 123456789 -> "123,456,789".
	 * Negative amounts return strMoney.
	 */
	public static String formatmoneyNoChar(long amount) {
		// The three branches differ only in pattern, so 999999 and 1000000 print as "999,999" and
		// "1,000,000".
		if (amount < 1000000 && amount >= 0) {
			return formatmoneyNochar.format(amount);
		} else if (amount >= 1000000 && amount < 100000000) {
			// This pattern has no decimal place, which changes nothing for a long.
			return formatmoneyNocharK.format(amount);
		} else if (amount >= 100000000) {
			return formatmoneyNocharM.format(amount);
		}
		return strMoney;
	}

	public void startUAudio() {
		if (isAmThanh) {
			if (media_u != null) {
				media_u.play();
			}
		}
	}

	/**
	 * Accepts only ASCII 0-9, so signs, spaces and decimal points fail. An empty string returns
	 * true, and a null string throws.
	 */
	public boolean checkNumber(String txt) {
		// Example: "123" returns true, while "12a" stops at 'a' and returns false.
		for (int i = 0; i < txt.length(); i++) {
			char c = txt.charAt(i);
			if ('0' <= c && c <= '9') {
			} else {
				return false;
			}
		}
		return true;
	}

	/**
	 * True when the player's money is below the current table minimum.
	 */
	public boolean checkHettien() {
		// currentMinMoney is 0 until it is set, so until then only a negative balance returns
		// true.
		return mainInfo.money < currentMinMoney;
	}

	public void startAnbairacAudio() {
		if (isAmThanh) {
			if (anbairac != null) {
				anbairac.play();
			}
		}

	}

	public void startMomAudio() {
		if (isAmThanh) {
			if (mom != null) {
				mom.play();
			}
		}
	}

	public void startNhatAudio() {
		if (isAmThanh) {
			if (nhat != null) {
				nhat.play();
			}
		}
	}

	public void startGuibaiAudio() {
		if (isAmThanh) {
			if (guibai != null) {
				guibai.play();
			}
		}
	}

	public void startHaphomAudio() {
		if (isAmThanh) {
			if (haphom != null) {
				haphom.play();
			}
		}
	}

	public void startVaobanAudio() {
		if (isAmThanh) {
			if (vaoban != null) {
				vaoban.play();
			}
		}
	}

	public void startBinhlungAudio() {
		if (isAmThanh) {
			if (binhlung != null) {
				binhlung.play();
			}
		}

	}

	public void startFinishAudio() {
		if (isAmThanh) {
			if (finish != null) {
				finish.play();
			}
		}

	}

	public void startSobaiAudio() {
		if (isAmThanh) {
			if (sobai != null) {
				sobai.play();
			}
		}

	}

	public void startLorsavoAudio() {
		if (isAmThanh) {
			if (lorsavo != null) {
				lorsavo.play();
			}
		}
	}

	/**
	 * These are declared at the end of the class. Like every Sound field here, they stay null
	 * until assigned, and the matching start helpers do nothing until then.
	 */
	public Sound nhat, vaoban, sobai;
}
