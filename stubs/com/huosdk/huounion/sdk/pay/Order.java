/*
 * Stand-in for the HuoUnion SDK's order: what a pay asks the SDK to bill.
 */
package com.huosdk.huounion.sdk.pay;

public class Order {
	private String cpOrderId;
	private String currency;
	private String productDesc;
	private float productPrice;
	private String productName;
	private String ext;
	private int productCnt;
	private int isStandard;
	private String productId;

	public void setCpOrderId(String cpOrderId) {
		this.cpOrderId = cpOrderId;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setProductDesc(String productDesc) {
		this.productDesc = productDesc;
	}

	public void setProductPrice(float productPrice) {
		this.productPrice = productPrice;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setExt(String ext) {
		this.ext = ext;
	}

	public void setProductCnt(int productCnt) {
		this.productCnt = productCnt;
	}

	public void setIsStandard(int isStandard) {
		this.isStandard = isStandard;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	@Override
	public String toString() {
		return "Order{cpOrderId=" + cpOrderId + ", currency=" + currency + ", productDesc="
				+ productDesc + ", productPrice=" + productPrice + ", productName=" + productName
				+ ", ext=" + ext + ", productCnt=" + productCnt + ", isStandard=" + isStandard
				+ ", productId=" + productId + "}";
	}
}
