package com.belvonix.sdk.resolv;

public final class R {
	private R() {
	};

}
