#!/usr/bin/env python3
"""Run by Maven at generate-sources: puts the classes of the AARs and jars that Maven copied to
target/libs into target/classes, links the app's and the libraries' resources with Debian's aapt
(R classes and the resources apk that Robolectric loads) and writes Robolectric's test config."""
import glob, os, re, subprocess, zipfile

root = os.path.dirname(os.path.abspath(__file__))
target = os.path.join(root, "target")
classes, gen, aar_res = (os.path.join(target, d) for d in ("classes", "generated-r", "aar-res"))
packages, res_dirs = ["app.ui"], [os.path.join(root, "src/main/res")]


def unpack(jar):
    with zipfile.ZipFile(jar) as z:
        z.extractall(classes, [n for n in z.namelist() if not n.startswith("META-INF/MANIFEST")])


for lib in sorted(glob.glob(os.path.join(target, "libs", "*"))):
    if lib.endswith(".jar"):
        unpack(lib)
        continue
    out = os.path.join(aar_res, os.path.basename(lib)[:-4])
    with zipfile.ZipFile(lib) as z:
        z.extractall(out, [n for n in z.namelist() if n.endswith(".jar") or n.startswith("res/")
                           or n == "AndroidManifest.xml"])
    for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
        if os.path.exists(jar):
            unpack(jar)
    packages.append(re.search(r'package="([^"]+)"', open(os.path.join(out, "AndroidManifest.xml")).read())[1])
    if os.path.isdir(os.path.join(out, "res")):
        res_dirs.append(os.path.join(out, "res"))
        # aapt 1 reads neither <id name="x"/> in values nor core's android:lStar attribute.
        for values in glob.glob(os.path.join(out, "res", "values*", "*.xml")):
            text = open(values).read()
            fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            fixed = fixed.replace('<attr name="android:lStar"/>', "")
            if fixed != text:
                open(values, "w").write(fixed)

# Robolectric takes activities and providers from the linked manifest; the Compose test rules
# need androidx's ComponentActivity there too.
manifest = os.path.join(target, "AndroidManifest.xml")
text = open(os.path.join(root, "src/main/AndroidManifest.xml")).read()
open(manifest, "w").write(text.replace(
    "</application>", '    <activity android:name="androidx.activity.ComponentActivity"/>\n    </application>'))

os.makedirs(gen, exist_ok=True)
command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest,
           "-I", "/usr/share/android-framework-res/framework-res.apk", "-J", gen,
           "--extra-packages", ":".join(sorted(set(packages))), "-F", os.path.join(target, "resources.ap_")]
for res in res_dirs:
    command += ["-S", res]
subprocess.run(command, check=True)

sources = glob.glob(os.path.join(gen, "**", "R.java"), recursive=True)
for source in sources:
    text = open(source).read()
    fixed = re.sub(r"(public static final int ColorStateListItem_lStar=\w+;)",
                   r"\1 public static final int ColorStateListItem_android_lStar=ColorStateListItem_lStar;", text)
    if fixed != text:
        open(source, "w").write(fixed)
subprocess.run(["javac", "-nowarn", "-d", classes] + sources, check=True)

config = os.path.join(classes, "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write(f"android_merged_manifest={manifest}\nandroid_resource_apk={target}/resources.ap_\n"
            f"android_merged_assets={root}/src/main/assets\nandroid_custom_package=com.velsalor\n")
