/*
 * Persisted order row, mapped by @Entity to table T_ORDERLISTMODEL, with order code, product
 * number and status each stored as a VARCHAR column through @Column.
 */
package com.galtaria.eloan.model;

import com.galtaria.eloan.annotation.Column;
import com.galtaria.eloan.annotation.Entity;
import com.galtaria.eloan.db.SqlType;

@Entity(table = "T_ORDERLISTMODEL")
public class OrderListModel {


    /**
     * The fields are package-private rather than private, so classes in this package can read them
     * without the getters.
     */
    @Column(name = "ORDERCODE", type = SqlType.VARCHAR)
    String ordercode;//订单号
    @Column(name = "PRODUCTNO", type = SqlType.VARCHAR)
    String productno;//产品ID

    @Column(name = "STAT", type = SqlType.VARCHAR)
    String stat;//订单状态

    public String getStat() {
        return stat;
    }

    public String getOrdercode() {
        return ordercode;
    }

    public void setStat(String stat) {
        this.stat = stat;
    }

    public void setOrdercode(String ordercode) {
        this.ordercode = ordercode;
    }

    public String getProductno() {
        return productno;
    }

    public void setProductno(String productno) {
        this.productno = productno;
    }

    @Override
    public String toString() {
        // The product field appears as productNO in this output, although the field itself is
        // named productno.
        return "OrderListModel{" +
                "ordercode='" + ordercode + '\'' +
                ", stat='" + stat + '\'' +
                ", productNO='" + productno + '\'' +
                '}';
    }
}
