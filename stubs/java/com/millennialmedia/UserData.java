// Stand-in for the Millennial Media SDK (ad service, not rebuilt): only what this project calls.
package com.millennialmedia;

public class UserData {

    public enum Gender {
        MALE,
        FEMALE
    }

    /** 0 when no age was set. */
    public int age;
    public Gender gender;
    public String keywords;

    public UserData setAge(int age) {
        this.age = age;
        return this;
    }

    public UserData setGender(Gender gender) {
        this.gender = gender;
        return this;
    }

    public UserData setKeywords(String keywords) {
        this.keywords = keywords;
        return this;
    }
}
