/*
 * Holds payment and option settings as public fields with defaults, so any code holding an
 * instance reads and changes them directly.
 */
package xoso.xosothuong;

public class PaymentState {

	public byte sms = 0;
	public byte card = 0;
	public byte iap = 0;
	public byte gift = 0;
	public byte napdt = 0;
	public String chat = "";
	public byte slot = 1;
	public boolean momo = false;
	public boolean bank = false;
	
	public boolean bankRut = false;
	public boolean momoRut = false;
	public byte isCheckSim = 1;
	public byte checkLanguage = 1;
	public int promo = 0;
	
	public PaymentState(){
		
	}
	/**
	 * Clears only the top-up values, momo and promo; bank, both withdrawal flags, chat, slot, SIM
	 * and language checks keep their current values.
	 */
	public void reset(){
		sms = 0;		
		card = 0;
		iap = 0;
		gift = 0;
		napdt = 0;
		momo = false;
		promo = 0;
	} 
	
}
