/*
 * Package-private checked exception, constructed with or without a detail message.
 */
package unnamed;

class AppException extends Exception {
	AppException() {
		super();
	}
	AppException(String msg){
		super(msg);
	}
}
