// Stand-in for Simple Facebook's Permission: only the Type the login listener reports.
package com.sromku.simple.fb;

public class Permission {

	public enum Type {
		READ, PUBLISH
	}
}
