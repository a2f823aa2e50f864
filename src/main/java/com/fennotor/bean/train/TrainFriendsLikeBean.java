/*
 * Read-only card of a place: name, address, int score, picture, id and an int array of course
 * entries, all exposed by getters.
 */
package com.fennotor.bean.train;

import java.io.Serializable;

public class TrainFriendsLikeBean implements Serializable {

    private String name;
    private String addr;
    private int score;
    private String pic;
    /**
     * getCoursesDtos hands out this array itself, not a copy.
     */
    private int[] coursesDtos;
    private long id;

    public String getName() {
        return name;
    }

    public String getAddr() {
        return addr;
    }

    public int getScore() {
        return score;
    }

    public String getPic() {
        return pic;
    }

    public int[] getCoursesDtos() {
        return coursesDtos;
    }

    public long getId() {
        return id;
    }
}
