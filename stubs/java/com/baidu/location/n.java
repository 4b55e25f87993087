// Stand-in for the Baidu location SDK's LocationMode.
package com.baidu.location;

public enum n {
	Hight_Accuracy
}
