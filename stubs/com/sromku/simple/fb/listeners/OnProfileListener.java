// Stand-in for Simple Facebook's OnProfileListener: receives the signed-in user's profile.
package com.sromku.simple.fb.listeners;

import com.sromku.simple.fb.entities.Profile;

public interface OnProfileListener {

	void onComplete(Profile response);
}
