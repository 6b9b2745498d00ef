package com.melreza.budget.pojo;

public class City {
    private String name;

    public String getName() {
        return name;
    }
}
