package com.weltedor.hbprojectnet.bean;

/**
 * Response of MINE_DEPOSIT: the coin balance and the amount that may be withdrawn.
 */
public class DepositBean {

    private String income;
    private int cash_money;

    public String getIncome() {
        return income;
    }

    public int getCash_money() {
        return cash_money;
    }
}
