// Stand-in for Simple Facebook's Profile entity: the signed-in user's fields the app reads, set
// through the constructor by whoever sets up the stand-in sign-in.
package com.sromku.simple.fb.entities;

public class Profile {

	private final String firstName;
	private final String email;
	private final String picture;
	private final Location location;

	public Profile(String firstName, String email, String picture, Location location) {
		this.firstName = firstName;
		this.email = email;
		this.picture = picture;
		this.location = location;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getEmail() {
		return email;
	}

	public String getPicture() {
		return picture;
	}

	public Location getLocation() {
		return location;
	}

	/** The profile fields asked for; the stand-in hands over all it holds whatever is asked. */
	public static class Properties {

		public static class Builder {

			/**
			 * Ignores the property; the library collects it for the request.
			 */
			public Builder add(String property) {
				return this;
			}

			public Properties build() {
				return new Properties();
			}
		}
	}
}
