package onjo;

public class MathHelper {

	public static float distance(float x1,float y1, float x2, float y2){
		return (float)Math.sqrt(Math.pow(x1-x2, 2)+Math.pow(y1-y2, 2));
	}
	
	/**
	 * Float overflows to Infinity from 35!, so binomial with n of 35 or more gives Infinity or
	 * NaN.
	 */
	public static float factorial(int n){
		if(n <=1){
			return 1;
		}
		return factorial(n-1)*n;
	}
	public static float binomial(int n,int k){
		return factorial(n)/(factorial(k)*factorial(n-k));
	}
	// y at x on the line through (x1, y1) and (x2, y2)
	public static float lineEquation(float x1,float y1,float x2,float y2,float x){
		float a = (y1-y2)/(x1-x2);
		return a*x + y1 - a*x1;
	}
}
