package com.melreza.budget.pojo;

import java.util.Date;

public class User {
    private String userName;
    private String phone;
    private String password;
    private boolean budgetVip;
    private Date endTime;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isBudgetVip() {
        return budgetVip;
    }

    public void setBudgetVip(boolean budgetVip) {
        this.budgetVip = budgetVip;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }
}
