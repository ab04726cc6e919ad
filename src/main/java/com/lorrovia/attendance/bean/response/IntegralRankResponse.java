/*
 * Read-only holder for one row of an integral ranking: the rank number, the user it belongs to and
 * that user's total integral, exposed through getters only.
 */
package com.lorrovia.attendance.bean.response;

/**
 * 积分排名
 */
public class IntegralRankResponse {
    private int rankNumber;
    private CloudUser user;
    private int totalIntegral;

    public int getRankNumber() {
        return rankNumber;
    }

    public CloudUser getUser() {
        return user;
    }

    public int getTotalIntegral() {
        return totalIntegral;
    }
}
