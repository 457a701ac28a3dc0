// Stand-in for Simple Facebook's Location entity: a place name, given back by toString().
package com.sromku.simple.fb.entities;

public class Location {

	private final String name;

	public Location(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
