package com.melreza.budget.pojo;

import java.util.List;

public class CostList {
    private int id;
    private String name;
    private String layout;
    private double mainProfit;
    private double auxiProfit;
    private double laborProfit;
    private List<BudgetRoom> rooms;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLayout() {
        return layout;
    }

    public double getMainProfit() {
        return mainProfit;
    }

    public void setMainProfit(double mainProfit) {
        this.mainProfit = mainProfit;
    }

    public double getAuxiProfit() {
        return auxiProfit;
    }

    public void setAuxiProfit(double auxiProfit) {
        this.auxiProfit = auxiProfit;
    }

    public double getLaborProfit() {
        return laborProfit;
    }

    public void setLaborProfit(double laborProfit) {
        this.laborProfit = laborProfit;
    }

    public List<BudgetRoom> getRooms() {
        return rooms;
    }
}
