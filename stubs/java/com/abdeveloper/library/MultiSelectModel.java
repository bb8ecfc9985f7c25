// A small stand-in for com.abdeveloper:MultiSelectDialog (MultiSelectModel), not the real library:
// that artifact is jitpack-only and not served here. One choice: its id and its name.
package com.abdeveloper.library;

public class MultiSelectModel {

    private final Integer id;
    private final String name;

    public MultiSelectModel(Integer id, String name) {
        this.id = id;
        this.name = name;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
