package com.sa.cookwithclover.modal;

/**
 * Reply of api/cloverreset.
 */
public class ForgotPassVO extends BaseVO {

}
