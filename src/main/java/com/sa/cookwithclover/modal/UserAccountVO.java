package com.sa.cookwithclover.modal;

/**
 * Reply of sign-in/sign-up and password change; the password reply is handled as a UserProfileVO.
 */
public class UserAccountVO extends UserProfileVO {

}
