package com.melreza.budget.pojo;

public class VIPConfirm {
    private String title;
    private double price;
    private int days;

    public String getTitle() {
        return title;
    }

    public double getPrice() {
        return price;
    }

    public int getDays() {
        return days;
    }
}
