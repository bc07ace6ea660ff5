/*
 * Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, not served by Maven
 * Central). There is no Firebase sign-in service here: a phone number credential: the verification
 * id and the SMS code the user typed.
 */
package com.google.firebase.auth;

public class PhoneAuthCredential extends AuthCredential {
    private final String verificationId;
    private final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }

    @Override
    public String getProvider() {
        return PhoneAuthProvider.PROVIDER_ID;
    }

    public String getSmsCode() {
        return smsCode;
    }
}
