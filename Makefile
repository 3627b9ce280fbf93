# Packages the manifest and resources with Debian's aapt, which writes its R.java beside them.
FRAMEWORK = /usr/share/android-framework-res/framework-res.apk
R = src/main/java/com/norrero/games/sharkbite/android/R.java
APK = target/program.apk
DUMP = aapt dump xmltree $(APK)

all:
	mkdir -p target
	aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -I $(FRAMEWORK) -F $(APK) -J target
	javac -d target $(R)

# Tests: aapt's R is R.java; the app's icon, label, theme; the paused text; views' sizes; spaces kept.
test: all
	grep -v '\*' target/R.java | diff -B - $(R)
	$(DUMP) AndroidManifest.xml | grep -c 'icon.*@0x7f020000\|label.*@0x7f04000a\|theme.*@0x7f050000' | grep -qx 3
	$(DUMP) res/layout/unityads_view_video_paused.xml | grep -q 'text.*@0x7f040007'
	for f in src/main/res/layout/*; do $(DUMP) $${f#src/main/}; done \
	    | awk '/E: /{e++} /layout_width/{w++} /layout_height/{h++} END{exit !(e && e == w && e == h)}'
	aapt dump --values resources $(APK) | grep -c '"[^"]* "$$\|" [^"]*"$$' | grep -qx 4
	@echo "resources: 5 passed, 0 failed"
